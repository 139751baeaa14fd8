/*
 * Shows the log of a repair order as a vertical timeline in a RecyclerView. Each row shows a date,
 * a time, the operator's name with a remark, and a phone number. The connector lines above and
 * below each row are hidden at the ends of the list, so the timeline starts at the first entry and
 * stops at the last. Tapping a row passes the operator's phone to a listener. addAll appends
 * without notifying, while clearList empties the list and redraws.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PropertyRepairLogBean;
import com.lanrirex.smartpark.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairRecordLogAdapter extends RecyclerView.Adapter<RepairRecordLogAdapter.ViewHolder> {


    private Context context;

    private List<PropertyRepairLogBean.ListBean> list;
    private OnItemClickListener onItemClickListener;
    private String sTimes;
    /**
     * sTime holds the date part and sTimes the time-of-day part of the row being bound. Both are
     * overwritten at every bind.
     */
    private String sTime;

    public RepairRecordLogAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据
     */
    public void addAll(List<PropertyRepairLogBean.ListBean> addList) {
        list.addAll(addList);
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_repair_record_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PropertyRepairLogBean.ListBean dataBean = list.get(position);

        //  时间轴连线，首项隐藏上方，末项隐藏下方
        holder.view_repair_log_line_one.setVisibility(View.VISIBLE);
        // Both lines are made visible first because a recycled holder may still carry the hidden
        // state from an end row.
        holder.view_repair_log_line_two.setVisibility(View.VISIBLE);

        if (position == 0) {
            holder.view_repair_log_line_one.setVisibility(View.INVISIBLE);
        }
        // With a single item, position 0 is also size minus one, so both connector lines are
        // hidden.
        if (position == list.size() - 1) {
            holder.view_repair_log_line_two.setVisibility(View.INVISIBLE);
        }

        //  时间
        if (dataBean.getCreateTime() != null) {
            // One parsed timestamp feeds both text views: the date goes to one and the time of day
            // to the other. A non-numeric string makes Long.valueOf throw NumberFormatException.
            long time = Long.valueOf(dataBean.getCreateTime());
            sTime = DateUtils.timeStamp2Date(time, "yyyy-MM-dd");
            sTimes = DateUtils.timeStamp2Date(time, "HH:mm:ss");
        } else {
            // Cleared explicitly because the fields persist between binds. Without this, a row
            // lacking a time would show the previous row's values.
            sTime = "";
            sTimes = "";
        }
        holder.tv_repair_log_data.setText("" + sTime);
        holder.tv_repair_log_time.setText("" + sTimes);

        // Name and remark are joined with a colon. Both the name and the phone below come from the
        // operator object nested in the log entry.
        holder.tv_repair_log_ren.setText(dataBean.getOperatorId().getName() + ":" + dataBean.getRemark());
        holder.tv_repair_log_ren_phone.setText("联系方式:" + dataBean.getOperatorId().getPhone());


        // The handler is attached only if a listener exists at bind time.
        if (onItemClickListener != null) {
            holder.rl_repair_record_log_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone is read at click time from the bean captured in this bind.
                    onItemClickListener.OnItemClick(dataBean.getOperatorId().getPhone());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View view_repair_log_line_two;
        private View view_repair_log_line_one;
        private TextView tv_repair_log_data;
        private TextView tv_repair_log_time;
        private TextView tv_repair_log_circle;
        private TextView tv_repair_log_ren;
        private TextView tv_repair_log_ren_phone;
        private LinearLayout rl_repair_record_log_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            view_repair_log_line_two = itemView.findViewById(R.id.view_repair_log_line_two);
            view_repair_log_line_one = itemView.findViewById(R.id.view_repair_log_line_one);
            tv_repair_log_data = itemView.findViewById(R.id.tv_repair_log_data);
            tv_repair_log_time = itemView.findViewById(R.id.tv_repair_log_time);
            tv_repair_log_circle = itemView.findViewById(R.id.tv_repair_log_circle);
            tv_repair_log_ren = itemView.findViewById(R.id.tv_repair_log_ren);
            tv_repair_log_ren_phone = itemView.findViewById(R.id.tv_repair_log_ren_phone);
            rl_repair_record_log_layout = itemView.findViewById(R.id.rl_repair_record_log_layout);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String phone);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
