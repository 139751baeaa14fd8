/*
 * Lists entries, each showing its content text and its creation time formatted as yyyy-MM-dd
 * HH:mm:ss through DateUtils. Rows come in through addAll and are removed with clearList. When a
 * listener is set before binding, tapping a row passes that entry's id, content and phone to it.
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

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ComplaintListAdapter extends RecyclerView.Adapter<ComplaintListAdapter.ViewHolder> {
    private List<PropertyNoticeBean.ListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the formatted time of the row being bound; it is shared across binds, so it is reset
     * on each one.
     */
    private String sTime;

    public ComplaintListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<PropertyNoticeBean.ListBean> list1) {
        list.addAll(list1);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_complaint_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PropertyNoticeBean.ListBean dataBean = list.get(position);
        holder.tv_complaint_title.setText(dataBean.getContent());
        // The reset keeps a row with no create time from showing the time left over from the row
        // bound before it.
        sTime = "";
        if (dataBean.getCreateTime() != null) {
            // The create time must be numeric text, because Long.valueOf throws
            // NumberFormatException otherwise; the resulting long is then formatted by DateUtils.
            sTime = DateUtils.timeStamp2Date(Long.valueOf(dataBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
        }
        holder.tv_complaint_time.setText("" + sTime);
        // The click handler is attached only if a listener exists when the row binds; rows bound
        // before setOnItemClickListener is called get no handler until they are bound again.
        if (onItemClickListener != null) {
            holder.rl_complaint_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the id, content and phone of the bean captured at bind time.
                    onItemClickListener.OnItemClick(dataBean.getId() , dataBean.getContent() , dataBean.getPhone());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_complaint_image;
        private TextView tv_complaint_title, tv_complaint_time;
        private RelativeLayout rl_complaint_layout;

        public ViewHolder(View v) {
            super(v);
            iv_complaint_image = v.findViewById(R.id.iv_complaint_image);
            tv_complaint_title = v.findViewById(R.id.tv_complaint_title);
            tv_complaint_time = v.findViewById(R.id.tv_complaint_time);
            rl_complaint_layout = v.findViewById(R.id.rl_complaint_layout);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The id arrives as a String here, unlike the int ids used by the other adapters.
         */
        void OnItemClick(String id , String content , String phone);
    }
}
