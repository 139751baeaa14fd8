/*
 * Shows the prize pool with one cell per prize, holding its image loaded by Glide and its name.
 * setDatList swaps in the caller's list and redraws every row. Binding reads row n straight from
 * that list.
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
import com.lanrirex.smartpark.bean.PrizeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖品池: 每个奖品一格, 图片和名称
 */
public class PrizeListAdapter extends RecyclerView.Adapter<PrizeListAdapter.PrizeViewHolder> {
    private Context context;
    private List<PrizeListBean> dataList;

    public PrizeListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * The list is kept by reference and must not be null.
     */
    public void setDatList(List<PrizeListBean> dataList) {
        // Kept by reference, so the caller's later edits to the list show up after the next
        // refresh. getItemCount reads this list's size directly.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PrizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_prize_list, parent, false);
        return new PrizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrizeViewHolder holder, int position) {
        PrizeListBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        // Loading into the same view on each bind lets Glide drop the request of the row this
        // recycled holder showed before.
        Glide.with(context).load(bean.getImage()).into(holder.ivPrize);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the image view and the name view once per holder, so binding only sets content.
     */
    class PrizeViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView ivPrize;
        private AppCompatTextView tvName;

        public PrizeViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPrize = itemView.findViewById(R.id.iv_prize);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
