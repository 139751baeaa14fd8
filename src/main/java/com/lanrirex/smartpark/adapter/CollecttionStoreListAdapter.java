/*
 * Fills the same row layout as the item collection list with different fields. The name goes in
 * the name slot, the category in the price slot, the address in the count slot, and a logo loaded
 * by Glide in the image slot. Rows are added with addAll or cleared with clearList. A tap on the
 * cancel icon or on the row passes only the row's id to the matching listener. Both listeners must
 * be set before any tap, because each is read when the tap happens.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.CollectionListBean;

import java.util.ArrayList;
import java.util.List;

public class CollecttionStoreListAdapter extends RecyclerView.Adapter<CollecttionStoreListAdapter.ViewHolder> {
    /**
     * Rows in display order, indexed directly by the bind position.
     */
    private List<CollectionListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnChoiceClickListener onChoiceClickListener;

    public CollecttionStoreListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying RecyclerView, so added rows appear only after a notify call.
     */
    public void addAll(List<CollectionListBean> list1) {
        list.addAll(list1);
    }

    /**
     * Clears and notifies, so the list shows empty right away.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CollecttionStoreListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the collection item layout, so the ViewHolder view ids match those of
        // CollecttionListAdapter.
        View v = LayoutInflater.from(context).inflate(R.layout.item_collection_list, parent, false);
        return new CollecttionStoreListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CollecttionStoreListAdapter.ViewHolder holder, final int position) {
        final CollectionListBean dataBean = list.get(position);
        holder.tv_item_collection_name.setText(dataBean.getName());
        // The price view shows the category text unchanged, with no currency prefix.
        holder.tv_item_collection_price.setText(dataBean.getCategory());
        // The count view shows the address text unchanged, with no label prefix.
        holder.tv_item_collections_num.setText(dataBean.getAddress());
        // Glide图片加载
        Glide.with(context).load(dataBean.getLogo()).into(holder.iv_item_collection_image);
        holder.tv_item_collection_name.setText(dataBean.getName());
        // The listener captures this bind's bean, so a recycled holder reports the row currently
        // shown.
        holder.iv_item_collection_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });
        holder.rl_collection_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the id, unlike CollecttionListAdapter, which also passes SKU-derived
                // ids; setOnChoiceClickListener must have been called first.
                onChoiceClickListener.OnChoiceClick(dataBean.getId());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_collection_image, iv_item_collection_cancel;
        private TextView tv_item_collection_name, tv_item_collection_price, tv_item_collections_num;
        private RelativeLayout rl_collection_layout;

        public ViewHolder(View v) {
            super(v);
            rl_collection_layout = v.findViewById(R.id.rl_collection_layout);
            iv_item_collection_image = v.findViewById(R.id.iv_item_collection_image);
            tv_item_collection_name = v.findViewById(R.id.tv_item_collection_name);
            tv_item_collection_price = v.findViewById(R.id.tv_item_collection_price);
            tv_item_collections_num = v.findViewById(R.id.tv_item_collections_num);
            iv_item_collection_cancel = v.findViewById(R.id.iv_item_collection_cancel);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public interface OnChoiceClickListener {
        /**
         * Receives only the tapped row's id.
         */
        void OnChoiceClick(int id);
    }
}
