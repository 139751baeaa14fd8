/*
 * Shows the goods lines of an order detail in a RecyclerView: product image, name, price,
 * quantity, specification and any refund status. Tapping a row opens ProductsDetailsActivity for
 * that product, passing the product id and, when the SKU data carries them, a community id and a
 * house id. addAll and clearList change the backing list without notifying the RecyclerView, so
 * callers must refresh it after calling them.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.bean.OrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsGoodsAdapter extends RecyclerView.Adapter<OrderDetailsGoodsAdapter.ViewHolder>{

    private Context context;
    private List<OrderDetailsBean.ItemsBean.DataBeanX> list;
    private OnItemClickListener onItemClickListener;

    public OrderDetailsGoodsAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void addAll(List<OrderDetailsBean.ItemsBean.DataBeanX> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_details_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderDetailsBean.ItemsBean.DataBeanX dataBeanX = list.get(position);
        // Expects getProduct() and its getData() to be present for every line; the click handler
        // reads the same chain for the product id.
        Glide.with(context).load(dataBeanX.getProduct().getData().getLogo_image()).into(holder.iv_item_order_details_goods_image);
        holder.tv_item_order_details_goods_name.setText(dataBeanX.getProduct_name());
        holder.tv_item_order_details_price.setText(dataBeanX.getPrice());
        holder.tv_item_order_details_goods_num.setText("x" + dataBeanX.getAmount());
        // The SKU name is shown only when both the SKU and its data object exist; otherwise a
        // fixed default label is used.
        if (dataBeanX.getProduct_sku() != null && dataBeanX.getProduct_sku().getData() != null) {
            holder.tv_item_order_details_goods_type.setText("规格：" + dataBeanX.getProduct_sku_name());
        } else {
            holder.tv_item_order_details_goods_type.setText("默认: 规格");
        }
        // The refund status is shown only if its text contains the refund word; any other status
        // leaves the view empty, so a recycled row does not keep the previous line's status.
        if (!TextUtils.isEmpty(dataBeanX.getRefund_status_name()) && dataBeanX.getRefund_status_name().contains("退款")){
            holder.tvStatus.setText(dataBeanX.getRefund_status_name());
        } else {
            holder.tvStatus.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductsDetailsActivity.class);
                intent.putExtra("productsID",dataBeanX.getProduct().getData().getId());
                // Only the first community id is passed; a null or empty list means no extra, and
                // the receiving screen must work without it.
                if (dataBeanX.getProduct_sku() != null && dataBeanX.getProduct_sku().getData() != null && dataBeanX.getProduct_sku().getData().getCommunity_id() != null && !dataBeanX.getProduct_sku().getData().getCommunity_id().isEmpty()){
                    intent.putExtra("communityId",dataBeanX.getProduct_sku().getData().getCommunity_id().get(0));
                }
                // The house id is added only when the SKU data exists and the id is non-empty;
                // otherwise the intent carries only the product id and, when present, the
                // community id.
                if (dataBeanX.getProduct_sku() != null && dataBeanX.getProduct_sku().getData() != null && !TextUtils.isEmpty(dataBeanX.getProduct_sku().getData().getHouse_id())){
                    intent.putExtra("houseId",dataBeanX.getProduct_sku().getData().getHouse_id());
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_item_order_details_goods_image;
        private TextView tv_item_order_details_goods_name, tv_item_order_details_goods_type, tv_item_order_details_price,tvStatus,
                tv_item_order_details_goods_num;
        private RelativeLayout rl_order_details_goods;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_item_order_details_goods_image = view.findViewById(R.id.iv_item_order_details_goods_image);
            tv_item_order_details_goods_name = view.findViewById(R.id.tv_item_order_details_goods_name);
            tv_item_order_details_goods_type = view.findViewById(R.id.tv_item_order_details_goods_type);
            tv_item_order_details_price = view.findViewById(R.id.tv_item_order_details_price);
            tv_item_order_details_goods_num = view.findViewById(R.id.tv_item_order_details_goods_num);
            rl_order_details_goods = view.findViewById(R.id.rl_order_details_goods);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}
