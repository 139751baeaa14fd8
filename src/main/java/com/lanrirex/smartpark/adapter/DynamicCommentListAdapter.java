/*
 * Shows the comments under a neighborhood post, one row per comment, with the author's avatar and
 * name, the comment text, its creation time and how many nested replies it has. addAll appends to
 * an internal list and clearList empties it. onBindViewHolder reads that list by position into a
 * ViewHolder whose views are looked up once, when the row is inflated. A listener set through
 * setOnItemClickListener receives the tapped comment and its row position.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.NeighborhoodCircleDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情评论列表
 */
public class DynamicCommentListAdapter extends RecyclerView.Adapter<DynamicCommentListAdapter.ViewHolder> {

    private Context context;
    /**
     * Created empty in the constructor and only changed in place, so rows keep the order in which
     * addAll received them.
     */
    private List<NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX> list;
    /**
     * Read at bind time, so it must be set before rows are bound, or the rows rebound, for taps to
     * be reported.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DynamicCommentListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends in order, duplicates included, and does not notify the RecyclerView, so the caller
     * must notify afterwards before new rows appear. A null argument throws NullPointerException
     * from ArrayList.addAll.
     */
    public void addAll(List<NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建一个新的View
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dynamic_comment, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Every view is written on each bind because a recycled holder still shows the previous
     * comment. The reply label is the size of the nested reply list, so getReplies() and its data
     * must be non-null: three nested replies show 回复3, and an empty list shows 回复0.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 数据源
        final NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX dataBean = list.get(position);
        //设置数据
        holder.tv_item_dynamic_reply_num.setText("回复" + dataBean.getReplies().getData().size());
        holder.tv_item_dynamic_details_count.setText(dataBean.getContent());
        holder.tv_item_dynamic_details_time.setText(dataBean.getCreated_at());
        // getUser() and its data must be non-null for every row. Only the avatar and the name may
        // be null, and a null one clears its view.
        if (dataBean.getUser().getData().getAvatar() != null) {
            Glide.with(context).load(dataBean.getUser().getData().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_item_dynamic_details_image);
        } else {
            // Cancels any avatar load still pending from the row this holder showed before, which
            // could otherwise finish later and put that user's picture on this row.
            Glide.with(context).clear(holder.iv_item_dynamic_details_image);
            holder.iv_item_dynamic_details_image.setImageDrawable(null);
        }
        if (dataBean.getUser().getData().getName() != null) {
            holder.tv_item_dynamic_details_name.setText(dataBean.getUser().getData().getName());
        } else {
            holder.tv_item_dynamic_details_name.setText(null);
        }
        if (onItemClickListener != null) {
            // The handler captures the position at bind time, so OnItemClick gets the index the
            // comment had when it was last bound.
            holder.rl_item_dynamic_details_comment_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean, position);
                }
            });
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
        private ImageView iv_item_dynamic_details_image;
        private TextView tv_item_dynamic_details_name;
        private TextView tv_item_dynamic_details_time;
        private TextView tv_item_dynamic_details_count;
        private TextView tv_item_dynamic_reply_num;
        private LinearLayout rl_item_dynamic_details_comment_layout;

        /**
         * Each view is found once per inflated row, and later binds reuse these references.
         */
        public ViewHolder(View view) {
            super(view);
            iv_item_dynamic_details_image = view.findViewById(R.id.iv_item_dynamic_details_image);
            tv_item_dynamic_details_name = view.findViewById(R.id.tv_item_dynamic_details_name);
            tv_item_dynamic_details_time = view.findViewById(R.id.tv_item_dynamic_details_time);
            tv_item_dynamic_details_count = view.findViewById(R.id.tv_item_dynamic_details_count);
            tv_item_dynamic_reply_num = view.findViewById(R.id.tv_item_dynamic_reply_num);
            rl_item_dynamic_details_comment_layout = view.findViewById(R.id.rl_item_dynamic_details_comment_layout);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX dataBean, int position);
    }

}
