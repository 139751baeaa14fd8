/*
 * Shows merchants in a RecyclerView. Each row inflates adapter_merchant, shows the merchant name
 * and an image loaded with Glide, and a tap opens MerchantDetailActivity with the merchant's id as
 * the "id" extra. setDataList replaces the whole list and redraws every row, while addDataList
 * appends to the current list and announces only the new range. After setDataList the adapter
 * holds the caller's list object itself, so a later addDataList grows that same list.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.MerchantDetailActivity;
import com.lanrirex.smartpark.bean.MerchantListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家列表适配器
 */
public class MerchantListAdapter extends RecyclerView.Adapter<MerchantListAdapter.MerchantHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount and addDataList work before any setDataList call.
     */
    private List<MerchantListBean> dataList;

    public MerchantListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setDataList(List<MerchantListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addDataList(List<MerchantListBean> dataList) {
        // The old size is where the new rows begin: with 10 rows and 5 appended, this notifies
        // positions 10 to 14 only.
        int start = this.dataList.size();
        int count = dataList.size();
        this.dataList.addAll(dataList);
        notifyItemRangeInserted(start, count);
    }

    @NonNull
    @Override
    public MerchantHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_merchant, parent, false);
        return new MerchantHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantHolder holder, int position) {
        // position comes straight from RecyclerView and always lies between 0 and getItemCount() -
        // 1.
        MerchantListBean dataBean = dataList.get(position);
        holder.tvName.setText(dataBean.getName());
        Glide.with(context).load(dataBean.getImage()).into(holder.ivGood);

        // The listener is replaced on every bind and captures this binding's bean, so a recycled
        // row opens the merchant it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intoDetail = new Intent(context, MerchantDetailActivity.class);
                intoDetail.putExtra("id", dataBean.getId());
                context.startActivity(intoDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MerchantHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private ImageView ivGood;

        /**
         * The views are looked up once per holder and reused for every row the holder later shows.
         */
        public MerchantHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivGood = itemView.findViewById(R.id.iv_good);
        }
    }
}
