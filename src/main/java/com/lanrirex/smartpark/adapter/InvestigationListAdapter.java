/*
 * Shows investigation entries in a RecyclerView, one row per item with its title, formatted start
 * and end times, and a title image loaded by Glide. Callers fill the list with addAll or empty it
 * with clearList. Neither call notifies the adapter, so the caller refreshes the view afterwards.
 * A tap on a row passes the item's votes, title and id to the listener, but only if that listener
 * was set before the row was bound.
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
import com.lanrirex.smartpark.bean.InvestigationBean;
import com.lanrirex.smartpark.bean.InvestigationSerializableBean;
import com.lanrirex.smartpark.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class InvestigationListAdapter extends RecyclerView.Adapter<InvestigationListAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter owns this list and creates it empty, so addAll copies entries into it rather
     * than keeping the caller's list.
     */
    private List<InvestigationBean.ListBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Scratch values overwritten on every bind; they hold only the last formatted times and
     * nothing reads them back.
     */
    private String startTime, endTime;

    public InvestigationListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying, so call notifyDataSetChanged afterwards or the new rows will not
     * appear.
     */
    public void addAll(List<InvestigationBean.ListBean> list) {
        this.list.addAll(list);
    }

    /**
     * Also silent: the RecyclerView keeps showing the old rows until the caller notifies it.
     */
    public void clearList() {
        list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_investigation_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final InvestigationBean.ListBean dataBean = list.get(i);
        viewHolder.tv_item_investigation_name.setText(dataBean.getTitle());
        // The start time is parsed with Long.valueOf, so non-numeric text throws
        // NumberFormatException. A null start time clears the text view.
        if (dataBean.getStartTime() != null) {
            startTime = DateUtils.timeStamp2Date(Long.valueOf(dataBean.getStartTime()), "yyyy-MM-dd HH:mm:ss");
            viewHolder.tv_item_investigation_start_time.setText("开始:" + startTime);
        } else {
            viewHolder.tv_item_investigation_start_time.setText("");
        }
        if (dataBean.getEndTime() != null) {
            // Same rule as the start time: numeric text only, and null clears the text view.
            endTime = DateUtils.timeStamp2Date(Long.valueOf(dataBean.getEndTime()), "yyyy-MM-dd HH:mm:ss");
            viewHolder.tv_item_investigation_end_time.setText("结束:" + endTime);
        } else {
            viewHolder.tv_item_investigation_end_time.setText("");
        }
        // The image is requested as a bitmap on every bind, which replaces whatever a recycled
        // holder was showing.
        Glide.with(context).asBitmap().load(dataBean.getTitlePic()).into(viewHolder.iv_item_investigation_image);
        // The click handler is attached only if a listener exists at bind time. Rows bound before
        // setOnItemClickListener stay without a handler until they are rebound.
        if (onItemClickListener != null) {
            viewHolder.rl_item_investigation_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dataBean is captured per bind, so the tap reports the item shown when the
                    // row was last bound.
                    onItemClickListener.OnItemClick(dataBean.getVotes(), dataBean.getTitle(), dataBean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_item_investigation_layout;
        private TextView tv_item_investigation_name;
        private TextView tv_item_investigation_start_time;
        private TextView tv_item_investigation_end_time;
        private ImageView iv_item_investigation_image;

        public ViewHolder(View view) {
            super(view);
            tv_item_investigation_name = view.findViewById(R.id.tv_item_investigation_name);
            tv_item_investigation_start_time = view.findViewById(R.id.tv_item_investigation_start_time);
            tv_item_investigation_end_time = view.findViewById(R.id.tv_item_investigation_end_time);
            iv_item_investigation_image = view.findViewById(R.id.iv_item_investigation_image);
            rl_item_investigation_layout = view.findViewById(R.id.rl_item_investigation_layout);
        }
    }

    /**
     * Receives the tapped item's vote list, its title and its id.
     */
    public interface OnItemClickListener {
        void OnItemClick(List<InvestigationSerializableBean> votes, String title, String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
