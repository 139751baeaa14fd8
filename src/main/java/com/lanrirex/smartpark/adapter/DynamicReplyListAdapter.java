/*
 * Shows the nested replies of one comment on a post: each row has the replier's avatar and name,
 * the reply text and its time. addAll appends replies to an internal list, clearList empties it
 * and redraws, and onBindViewHolder reads the list by position into a ViewHolder whose views are
 * looked up once per inflated row.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.NeighborhoodCircleDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微邻动态详情回复列表
 */
public class DynamicReplyListAdapter extends RecyclerView.Adapter<DynamicReplyListAdapter.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter: it is created empty in the constructor and only changed in place.
     */
    private List<NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX.RepliesBean.DataBeanXXX> list;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DynamicReplyListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends in order, duplicates included, and does not notify the RecyclerView, so the caller
     * must notify before the replies show. A null argument throws NullPointerException.
     */
    public void addAll(List<NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX.RepliesBean.DataBeanXXX> list) {
        this.list.addAll(list);
    }

    /**
     * Empties the list and redraws, so getItemCount returns 0 right away.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建一个新的View
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dynamic_reply, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Text, time, avatar and name are all rewritten on each bind because a recycled holder still
     * shows the previous reply.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 数据源
        final NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX.RepliesBean.DataBeanXXX dataBean = list.get(position);
        //设置数据
        holder.tv_item_dynamic_reply_count.setText(dataBean.getContent());
        holder.tv_item_dynamic_reply_time.setText(dataBean.getCreated_at());
        // getUser() and its data must be non-null for every reply. A null avatar or name clears
        // its view.
        if (dataBean.getUser().getData().getAvatar() != null) {
            // The avatar is cropped to a circle. The load is asynchronous and tied to this view,
            // so a later load or clear on the same view replaces it.
            Glide.with(context).load(dataBean.getUser().getData().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_item_dynamic_reply_image);
        } else {
            // Cancels a load still pending from the reply this holder showed before; otherwise
            // that avatar could arrive later and appear on this row.
            Glide.with(context).clear(holder.iv_item_dynamic_reply_image);
            holder.iv_item_dynamic_reply_image.setImageDrawable(null);
        }
        if (dataBean.getUser().getData().getName() != null) {
            holder.tv_item_dynamic_reply_name.setText(dataBean.getUser().getData().getName());
        } else {
            holder.tv_item_dynamic_reply_name.setText(null);
        }
    }

    /**
     * 返回数据总数
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 内部类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_dynamic_reply_image;
        private TextView tv_item_dynamic_reply_name;
        private TextView tv_item_dynamic_reply_time;
        private TextView tv_item_dynamic_reply_count;

        /**
         * Each view is found once here, and every later bind reuses the references.
         */
        public ViewHolder(View view) {
            super(view);
            iv_item_dynamic_reply_image = view.findViewById(R.id.iv_item_dynamic_reply_image);
            tv_item_dynamic_reply_name = view.findViewById(R.id.tv_item_dynamic_reply_name);
            tv_item_dynamic_reply_time = view.findViewById(R.id.tv_item_dynamic_reply_time);
            tv_item_dynamic_reply_count = view.findViewById(R.id.tv_item_dynamic_reply_count);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX dataBean, int position);
    }

}
