/*
 * Shows product search results in a RecyclerView with name, store, sold count, price and image.
 * Each row offers two taps: the store label reports the store id, and the rest of the row reports
 * the product id. addAll replaces the whole list rather than appending, so each result set
 * overwrites the last. Neither addAll nor clearList notifies the adapter, which leaves the refresh
 * to the caller. Both listeners are read at bind time, so they must be set before rows bind.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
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
import com.lanrirex.smartpark.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {


    private Context context;

    private List<SearchBean> list;
    private OnItemClickListener onItemClickListener;
    private OnShopClickListener onShopClickListener;

    public SearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 替换数据
     */
    public void addAll(List<SearchBean> addList) {
        // Clearing first makes addAll a replace, so passing an empty list leaves the adapter
        // empty.
        list.clear();
        list.addAll(addList);
    }

    /**
     * 清空数据
     */
    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SearchBean dataBean = list.get(position);

        //  商品名称
        holder.tv_item_search_name.setText(dataBean.getName());
        //  店铺
        holder.tv_item_search_enter_shop.setText(dataBean.getStore_name() + " >");
        //  已售
        holder.tv_item_search_num.setText("已售: " + dataBean.getSold_count());
        //  价格
        holder.tv_item_search_price.setText("￥ " + dataBean.getPrice());
        //  图片
        Glide.with(context).load(dataBean.getImage()).into(holder.iv_item_search);

        //  进入店铺回调
        if (onShopClickListener != null) {
            // The store label has its own click listener, so a tap on it goes to OnShopClick and
            // does not reach the row layout's listener.
            holder.tv_item_search_enter_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShopClickListener.OnShopClick(dataBean.getStore_id());
                }
            });
        }

        //  商品详情回调
        if (onItemClickListener != null) {
            // Taps anywhere else on the row layout report the product id.
            holder.rl_search_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_item_search;
        private TextView tv_item_search_name;
        private TextView tv_item_search_price;
        private TextView tv_item_search_enter_shop;
        private TextView tv_item_search_num;
        private RelativeLayout rl_search_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_item_search = itemView.findViewById(R.id.iv_item_search);
            tv_item_search_name = itemView.findViewById(R.id.tv_item_search_name);
            tv_item_search_price = itemView.findViewById(R.id.tv_item_search_price);
            tv_item_search_enter_shop = itemView.findViewById(R.id.tv_item_search_enter_shop);
            tv_item_search_num = itemView.findViewById(R.id.tv_item_search_num);
            rl_search_layout = itemView.findViewById(R.id.rl_search_layout);
        }
    }

    public interface OnItemClickListener {
        /**
         * Product and store ids are ints here, unlike the string ids of the repair adapters.
         */
        void OnItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnShopClickListener {
        void OnShopClick(int id);
    }

    public void setOnShopClickListener(OnShopClickListener onShopClickListener) {
        this.onShopClickListener = onShopClickListener;
    }
}
