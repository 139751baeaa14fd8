/*
 * Shows a list of items, each row with name, price, sales count and an image loaded by Glide.
 * Callers fill the adapter's own list with addAll or empty it with clearList, and set two
 * listeners. Tapping a row's cancel icon passes the item id to OnItemClickListener. Tapping the
 * row itself takes a community id and a house id from the item's first SKU and passes them, with
 * the item id, to OnChoiceClickListener. Both listeners are read only when a tap happens, so each
 * must be set before the user can tap.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class CollecttionListAdapter extends RecyclerView.Adapter<CollecttionListAdapter.ViewHolder> {
    /**
     * Rows in display order; the position RecyclerView passes to onBindViewHolder indexes straight
     * into this list.
     */
    private List<CollectionListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnChoiceClickListener onChoiceClickListener;

    public CollecttionListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends after any rows already held, so pages can be added one after another; it does not
     * notify RecyclerView, so new rows appear only after a notify call.
     */
    public void addAll(List<CollectionListBean> list1) {
        list.addAll(list1);
    }

    /**
     * Empties the rows and notifies RecyclerView, so the visible list is redrawn empty at once.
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
    public CollecttionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_collection_list, parent, false);
        return new CollecttionListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CollecttionListAdapter.ViewHolder holder, final int position) {
        final CollectionListBean collectionListBean = list.get(position);
        holder.tv_item_collection_name.setText(collectionListBean.getName());
        // The currency sign is prefixed to the price as given, e.g. a price of 12.5 shows as
        // ￥12.5.
        holder.tv_item_collection_price.setText("￥" + collectionListBean.getPrice());
        holder.tv_item_collections_num.setText("销量: " + collectionListBean.getSold_count());
        // Glide图片加载
        Glide.with(context).load(collectionListBean.getImage()).into(holder.iv_item_collection_image);
        holder.tv_item_collection_name.setText(collectionListBean.getName());
        // Each bind creates a new listener that captures this row's bean, so a recycled holder
        // reports the item now bound to it.
        holder.iv_item_collection_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(collectionListBean.getId());
            }
        });
        holder.rl_collection_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids start as empty strings, so the listener gets non-null strings even when
                // the item has no SKU data.
                String community_id = "";
                String house_id = "";
                // A missing level at any depth gives the empty pair without indexing: no skus
                // object, a null data list or an empty data list.
                if (collectionListBean.getSkus()== null || collectionListBean.getSkus().getData() == null || collectionListBean.getSkus().getData().isEmpty()) {
                    community_id = "";
                    house_id = "";
                } else {
                    //取第一个规格的第一个小区id
                    if (collectionListBean.getSkus().getData().get(0).getCommunity_id() == null || collectionListBean.getSkus().getData().get(0).getCommunity_id().isEmpty()) {
                        community_id = "";
                    } else {
                        // Only the first community id of the first SKU is used; e.g. community ids
                        // ["5","8"] give "5".
                        community_id = collectionListBean.getSkus().getData().get(0).getCommunity_id().get(0);
                    }
                    // TextUtils.isEmpty is true for both null and "", so either case leaves
                    // house_id empty.
                    if (TextUtils.isEmpty(collectionListBean.getSkus().getData().get(0).getHouse_id())) {
                        house_id = "";
                    } else {
                        house_id = collectionListBean.getSkus().getData().get(0).getHouse_id();
                    }
                }
                // Receives the item id plus the two resolved ids; setOnChoiceClickListener must
                // have been called before this tap.
                onChoiceClickListener.OnChoiceClick(collectionListBean.getId(), community_id, house_id);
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

    /**
     * Registers the callback for whole-row taps; it is read when a tap happens, so changing it
     * affects rows that are already bound.
     */
    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public interface OnChoiceClickListener {
        void OnChoiceClick(int id, String commid, String houseid);
    }
}
