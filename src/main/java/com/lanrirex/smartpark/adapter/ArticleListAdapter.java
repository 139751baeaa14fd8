/*
 * Lists articles with their title and creation time, and opens ArticleDetailActivity with the
 * article id under the "id" extra when a row is tapped. setDataList replaces the list and redraws
 * every row, while addDataList appends a page and notifies only the new range.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.ArticleDetailActivity;
import com.lanrirex.smartpark.base.ArticleListBean;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ArticleHolder> {
    private Context context;
    private List<ArticleListBean> dataList;

    public ArticleListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setDataList(List<ArticleListBean> dataList) {
        // The caller's list is kept itself, so addDataList later appends into it.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 加载下一页数据
     *
     * @param list
     */
    public void addDataList(List<ArticleListBean> list) {
        // With 20 articles shown and a page of 10, positions 20..29 are reported as inserted.
        int positionStart = this.dataList.size();
        int itemCount = list.size();
        this.dataList.addAll(list);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_article_list, parent, false);
        return new ArticleHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ArticleHolder holder, int position) {
        ArticleListBean articleListBean = dataList.get(position);
        holder.tvTitle.setText(articleListBean.getTitle());
        holder.tvTime.setText(articleListBean.getCreated_at());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, ArticleDetailActivity.class);
                // The position is read when the click happens, not captured at bind time, so the
                // id matches the row even after items were inserted above it.
                mIntent.putExtra("id", dataList.get(holder.getLayoutPosition()).getId());
                context.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected static class ArticleHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvTitle;
        private AppCompatTextView tvContent;
        private AppCompatTextView tvTime;

        public ArticleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
