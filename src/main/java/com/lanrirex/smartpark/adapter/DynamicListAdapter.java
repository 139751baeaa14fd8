/*
 * Shows the neighborhood post feed: each row has the author's avatar and name, the post body, its
 * time, reply and like counts, and a grid of the post's images. addAll appends posts to an
 * internal list that onBindViewHolder reads by position. Tapping an image opens GalleryActivity
 * with every image path of that post and the tapped index. Tapping the row reports only the post
 * id to the listener set through setOnItemClickListener.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lanrirex.smartpark.activity.GalleryActivity;
import com.lanrirex.smartpark.bean.NeighborhoodCircleBean;
import com.lanrirex.smartpark.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 微邻动态列表
 */
public class DynamicListAdapter extends RecyclerView.Adapter<DynamicListAdapter.ViewHolder> {

    private Context context;
    /**
     * Created empty in the constructor and only changed in place by addAll and clearList.
     */
    private List<NeighborhoodCircleBean> list;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DynamicListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must issue a notify call before
     * the new posts show. A null argument throws NullPointerException.
     */
    public void addAll(List<NeighborhoodCircleBean> list) {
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
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dynamic_list, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * All views are rewritten on each bind so a recycled row keeps nothing from the post it showed
     * before.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 数据源
        final NeighborhoodCircleBean dataBean = list.get(position);
        //设置数据
        holder.tv_item_dynamic_comment_num.setText(dataBean.getReply_count() + "条回复");
        // Counts are concatenated into their labels: a favorite count of 12 shows 12个赞, and a
        // reply count of 5 shows 5条回复.
        holder.tv_item_dynamic_like_num.setText(dataBean.getFavorite_count() + "个赞");
        holder.tv_item_dynamic_count.setText(dataBean.getBody());
        holder.tv_item_dynamic_time.setText(dataBean.getCreated_at());
        holder.multiimageview_image.setList(dataBean.getImage());
        // A new handler is set on every bind, so a tap always refers to the post currently in this
        // row.
        holder.multiimageview_image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, GalleryActivity.class);
                // The cast requires getImage() to hold an ArrayList at runtime; any other List
                // type throws ClassCastException when the image is tapped.
                intent.putStringArrayListExtra("imagePath", (ArrayList<String>) dataBean.getImage());
                // This position is the tapped image's index inside the grid, not the row index,
                // because the inner parameter hides the outer one.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        // getUser() and its data must be non-null for every row. A null avatar or name clears the view.
        if (dataBean.getUser().getData().getAvatar() != null) {
            Glide.with(context).load(dataBean.getUser().getData().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_item_dynamic_image);
        } else {
            // Cancels any avatar load still pending from the row this holder showed before, so
            // that load cannot land on this row.
            Glide.with(context).clear(holder.iv_item_dynamic_image);
            holder.iv_item_dynamic_image.setImageDrawable(null);
        }
        if (dataBean.getUser().getData().getName() != null) {
            holder.tv_item_dynamic_name.setText(dataBean.getUser().getData().getName());
        } else {
            holder.tv_item_dynamic_name.setText("");
        }
        // The handler is attached only if a listener exists at bind time, so set the listener
        // before the rows are bound.
        if (onItemClickListener != null) {
            holder.rl_item_dynamic_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the post id is passed on, so the listener has to look up any other data
                    // it needs.
                    onItemClickListener.OnItemClick(dataBean.getId());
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
        private ImageView iv_item_dynamic_image;
        private TextView tv_item_dynamic_name;
        private TextView tv_item_dynamic_time;
        private TextView tv_item_dynamic_count;
        private TextView tv_item_dynamic_like_num;
        private TextView tv_item_dynamic_comment_num;
        private MultiImageView multiimageview_image;
        private LinearLayout rl_item_dynamic_layout;

        public ViewHolder(View view) {
            super(view);
            iv_item_dynamic_image = view.findViewById(R.id.iv_item_dynamic_image);
            tv_item_dynamic_name = view.findViewById(R.id.tv_item_dynamic_name);
            tv_item_dynamic_time = view.findViewById(R.id.tv_item_dynamic_time);
            tv_item_dynamic_count = view.findViewById(R.id.tv_item_dynamic_count);
            tv_item_dynamic_like_num = view.findViewById(R.id.tv_item_dynamic_like_num);
            tv_item_dynamic_comment_num = view.findViewById(R.id.tv_item_dynamic_comment_num);
            multiimageview_image = view.findViewById(R.id.multiimageview_image);
            rl_item_dynamic_layout = view.findViewById(R.id.rl_item_dynamic_layout);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the id of the tapped post.
         */
        void OnItemClick(int id);
    }

}
