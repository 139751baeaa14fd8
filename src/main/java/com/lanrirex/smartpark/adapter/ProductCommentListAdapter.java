/*
 * Shows product reviews, each with the reviewer's round avatar, name, time and text. clearList
 * empties the list and redraws at once. A review with no user data shows an anonymous name and no
 * avatar.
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
import com.lanrirex.smartpark.bean.ProductCommentListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表: 头像, 昵称, 时间和评价内容. 没有点击.
 */
public class ProductCommentListAdapter extends RecyclerView.Adapter<ProductCommentListAdapter.ViewHolder> {

    private Context context;
    private List<ProductCommentListBean> list;

    public ProductCommentListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 追加一页, 由调用方刷新
     */
    public void addAll(List<ProductCommentListBean> dataList) {
        // The page must not be null, since ArrayList.addAll throws on a null argument.
        list.addAll(dataList);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductCommentListBean bean = list.get(position);
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getCreated_at());
        // Both the user wrapper and its data must be present before the name or avatar is read.
        if (bean.getUser() != null && bean.getUser().getData() != null) {
            holder.tvName.setText(bean.getUser().getData().getName());
            // CircleCrop crops the avatar to a circle before it is shown.
            Glide.with(context).load(bean.getUser().getData().getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivAvatar);
        } else {
            holder.tvName.setText("匿名用户");
            // Clearing cancels any pending load and empties the view, so a recycled row does not
            // keep the previous reviewer's avatar.
            Glide.with(context).clear(holder.ivAvatar);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAvatar;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_item_product_comment_avatar);
            tvName = itemView.findViewById(R.id.tv_item_product_comment_name);
            tvTime = itemView.findViewById(R.id.tv_item_product_comment_time);
            tvContent = itemView.findViewById(R.id.tv_item_product_comment_content);
        }
    }
}
