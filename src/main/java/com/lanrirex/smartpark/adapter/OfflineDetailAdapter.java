/*
 * Shows the line items of one offline order. Each row shows the SKU image, the goods name, the SKU
 * name with its quantity and a subtotal. It also shows a payment type and a combined time and
 * order-number line. The constructor fixes these last two, so every row shows the same values for
 * them. setDataList swaps in the item list and redraws.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.OfflineOrderDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下订单详情
 */
public class OfflineDetailAdapter extends RecyclerView.Adapter<OfflineDetailAdapter.DetailViewHolder> {

    private Context context;

    private List<OfflineOrderDetailBean.ListBean> dataList = new ArrayList<>();
    /**
     * These values are shared by every row; none of them comes from the per-item bean.
     */
    private String type, time, orderNo;

    public OfflineDetailAdapter(Context context, String time, String type, String orderNo) {
        this.context = context;
        this.type = type;
        this.orderNo = orderNo;
        // The time and the order number are joined once, with five spaces between them. For
        // example, time "T" and orderNo "A1" give "T     单号A1".
        this.time = time + "     单号" + orderNo;
    }

    /**
     * The caller's list is kept by reference. A null list would make getItemCount throw.
     */
    public void setDataList(List<OfflineOrderDetailBean.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_offline_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        OfflineOrderDetailBean.ListBean bean = dataList.get(position);
        Glide.with(context).load(bean.getSkuImg()).into(holder.ivHead);
        holder.tvName.setText(bean.getGoodsName());
        // For skuName "Red" and num 2 this reads "Red   数量：2".
        String sku = bean.getSkuName() + "   数量：" + bean.getNum();
        holder.tvSku.setText(sku);
        holder.tvType.setText(type);
        // The subtotal comes from the item's payment amount, prefixed with "小计：".
        String price = "小计：" + bean.getPaymentAmount();
        holder.tvPrice.setText(price);
        holder.tvTime.setText(time);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView ivHead;
        private AppCompatTextView tvName, tvSku, tvType, tvPrice, tvTime;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSku = itemView.findViewById(R.id.tv_sku);
            tvType = itemView.findViewById(R.id.tv_type);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
