/*
 * Lists activities. Each row shows the name, a registration deadline turned from a timestamp into
 * text by DateUtils, and a thumbnail. A tap is handed to an OnItemClickListener together with the
 * item's id, its detail and the bean itself. addAll appends without notifying RecyclerView, while
 * clearList empties the list and redraws. New rows therefore show only after a later notify call
 * or another redraw.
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
import com.lanrirex.smartpark.bean.MoveAboutListBean;
import com.lanrirex.smartpark.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表适配器
 */

public class MoveAboutListAdapter extends RecyclerView.Adapter<MoveAboutListAdapter.ViewHolder> {
    private Context context;
    private List<MoveAboutListBean.ListBean> list;
    /**
     * Read during binding, so it has to be set before rows are bound to reach them.
     */
    private OnItemClickListener onItemClickListener;

    public MoveAboutListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * No notify call is made here, so RecyclerView keeps showing the old item count until
     * something triggers a refresh.
     */
    public void addAll(List<MoveAboutListBean.ListBean> newList) {
        list.addAll(newList);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MoveAboutListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_move_about_list, parent, false);
        return new MoveAboutListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoveAboutListAdapter.ViewHolder holder, int position) {
        final MoveAboutListBean.ListBean dataBean = list.get(position);

        holder.tv_item_move_about_name.setText(dataBean.getName());
        // dueTime is a numeric timestamp string: Long.parseLong throws NumberFormatException on
        // anything that is not a plain number. When dueTime is empty, the time text is left
        // untouched.
        if (!TextUtils.isEmpty(dataBean.getDueTime())) {
            // The pattern gives a full date and time down to seconds.
            String time = DateUtils.timeStamp2Date(Long.parseLong(dataBean.getDueTime()), "yyyy-MM-dd HH:mm:ss");
            holder.tv_item_move_about_time.setText("报名截止时间: " + time);
        }
        // Glide loads only when a thumbnail address is present; otherwise the row's image is cleared.
        if (!TextUtils.isEmpty(dataBean.getThumb())) {
            Glide.with(context).load(dataBean.getThumb()).into(holder.iv_item_move_about_image);
        } else {
            Glide.with(context).clear(holder.iv_item_move_about_image);
            holder.iv_item_move_about_image.setImageDrawable(null);
        }

        // Rows bound while no listener is set get no click handler until they are bound again.
        if (onItemClickListener != null) {
            holder.rl_item_move_about_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the id, the detail and the whole bean, so the receiver needs no
                    // lookup of its own.
                    onItemClickListener.OnItemClick(dataBean.getId(), dataBean.getDetail(), dataBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 when list is null rather than throwing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_move_about_image;
        private TextView tv_item_move_about_time, tv_item_move_about_name;
        private RelativeLayout rl_item_move_about_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_item_move_about_image = itemView.findViewById(R.id.iv_item_move_about_image);
            tv_item_move_about_time = itemView.findViewById(R.id.tv_item_move_about_time);
            tv_item_move_about_name = itemView.findViewById(R.id.tv_item_move_about_name);
            rl_item_move_about_layout = itemView.findViewById(R.id.rl_item_move_about_layout);
        }
    }

    /**
     * The callback method's name starts with a capital letter, and every implementation has to
     * match it exactly.
     */
    public interface OnItemClickListener {
        void OnItemClick(String id, String detail, MoveAboutListBean.ListBean listBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
