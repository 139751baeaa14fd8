/*
 * Shows recommended stores on the home page, each with its logo, name and address. addAll and
 * clearList change the list without notifying, so the caller must refresh after either. A tap on
 * the row layout passes the store's id to the listener.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.RecommendStoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐店铺适配器
 */
public class RecommendStoreAdapter extends RecyclerView.Adapter<RecommendStoreAdapter.ViewHolder> {

    private Context context;
    private List<RecommendStoreBean> list;
    private OnItemClickListener onItemClickListener;

    public RecommendStoreAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据, the caller notifies
     */
    public void addAll(List<RecommendStoreBean> list) {
        this.list.addAll(list);
    }

    /**
     * 清空数据
     */
    public void clearList() {
        // Sends no change notice, so the caller must refresh before the list is laid out again.
        list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RecommendStoreBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvAddress.setText(bean.getAddress());
        // Glide replaces the logo of whatever row this holder showed before.
        Glide.with(context).load(bean.getLogo()).into(holder.ivLogo);
        // The listener is read at tap time, and the bean captured here is the one bound to this
        // row.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home tab opens the store page with this value as its storeId.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llLayout;
        private ImageView ivLogo;
        private TextView tvName;
        private TextView tvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llLayout = itemView.findViewById(R.id.ll_recommend_store);
            ivLogo = itemView.findViewById(R.id.iv_recommend_store_logo);
            tvName = itemView.findViewById(R.id.tv_recommend_store_name);
            tvAddress = itemView.findViewById(R.id.tv_recommend_store_address);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The int argument receives the store's id from bean.getId().
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
