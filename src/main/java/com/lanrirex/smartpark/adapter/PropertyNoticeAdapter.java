/*
 * Lists property articles with title, release time and title picture, keeping only those marked
 * published. addAll filters as it appends and does not refresh; clearList empties and refreshes.
 * Because unpublished entries are dropped on the way in, row positions count only published
 * articles. A tap hands the article's String id, content and title to the listener.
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

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.util.ImageLoader;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业文章列表(公告、办事指南、快捷电话): 标题、发布时间、标题图; 只显示已发布(isRelease 为 yes)的文章,
 * 点击回调 id、内容、标题
 */
public class PropertyNoticeAdapter extends RecyclerView.Adapter<PropertyNoticeAdapter.ViewHolder> {

    private Context context;
    private List<PropertyNoticeBean.ListBean> list;
    private OnItemClickListener onItemClickListener;

    public PropertyNoticeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据, 未发布的跳过
     */
    public void addAll(List<PropertyNoticeBean.ListBean> addList) {
        // equals is called on the literal, so an entry with a null isRelease is skipped. For
        // example, a page of 5 with 2 unpublished entries adds 3 rows. The page itself must not be
        // null.
        for (PropertyNoticeBean.ListBean bean : addList) {
            if ("yes".equals(bean.getIsRelease())) {
                list.add(bean);
            }
        }
    }

    /**
     * 清空数据
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_property_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PropertyNoticeBean.ListBean dataBean = list.get(position);
        holder.tv_property_notice_title.setText(dataBean.getTitle());
        // Whatever JudgeUtil.isEmpty counts as empty is shown as an empty string.
        holder.tv_property_notice_time.setText(JudgeUtil.isEmpty(dataBean.getReleaseTime()) ? "" : dataBean.getReleaseTime());
        // Without a title picture the built-in notice icon is set, which also replaces any picture
        // a recycled row showed before. Otherwise ImageLoader loads the picture.
        if (JudgeUtil.isEmpty(dataBean.getTitlePic())) {
            holder.iv_property_notice.setImageResource(R.mipmap.ic_property_notice);
        } else {
            ImageLoader.load(dataBean.getTitlePic(), holder.iv_property_notice);
        }
        // The listener field is read at tap time, so a tap before a listener is set does nothing.
        holder.ll_property_notice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(dataBean.getId(), dataBean.getContent(), dataBean.getTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_property_notice_layout;
        private ImageView iv_property_notice;
        private TextView tv_property_notice_title;
        private TextView tv_property_notice_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_property_notice_layout = itemView.findViewById(R.id.ll_property_notice_layout);
            iv_property_notice = itemView.findViewById(R.id.iv_property_notice);
            tv_property_notice_title = itemView.findViewById(R.id.tv_property_notice_title);
            tv_property_notice_time = itemView.findViewById(R.id.tv_property_notice_time);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String id, String content, String title);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
