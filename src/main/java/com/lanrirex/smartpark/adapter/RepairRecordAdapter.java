/*
 * Lists repair records as RecyclerView rows showing an order id, a formatted creation time and a
 * status badge, and reports the id of a tapped row to a listener. Data enters through addAll,
 * which appends without notifying, and leaves through clearList, which also redraws. Each bind
 * parses the record's timestamp string and formats it with DateUtils, then maps the status code to
 * a label and a background drawable.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairRecordAdapter extends RecyclerView.Adapter<RepairRecordAdapter.ViewHolder> {


    private Context context;

    private List<PropertyNoticeBean.ListBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds only the time text of the row being bound. It is reset at the start of each bind and
     * read right after, so no value carries from one row to the next.
     */
    private String sTime;

    public RepairRecordAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据
     */
    public void addAll(List<PropertyNoticeBean.ListBean> addList) {
        // Appends without notifying, so the caller refreshes the view after this call.
        list.addAll(addList);
    }

    /**
     * 清空数据
     */
    public void clearList() {
        list.clear();
        // Clears and redraws in one step, unlike addAll.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_repair_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PropertyNoticeBean.ListBean dataBean = list.get(position);

        //  编号
        holder.tv_repair_record_code.setText("订单编号: " + dataBean.getId());

        //  时间
        sTime = "";
        if (dataBean.getCreateTime() != null) {
            // createTime must be a numeric string; Long.valueOf throws NumberFormatException on
            // any other text.
            long time = Long.valueOf(dataBean.getCreateTime());
            // The pattern puts date and time, to the second, in one string after the label.
            sTime = DateUtils.timeStamp2Date(time, "yyyy-MM-dd HH:mm:ss");
        }
        holder.tv_repair_record_time.setText("发起时间: " + sTime);

        // Text and background are reset first because holders are recycled. A null or unknown
        // status then leaves a blank badge instead of the previous row's label.
        holder.tv_repair_record_type.setText("");
        holder.tv_repair_record_type.setBackgroundResource(0);
        // Matching is exact and case-sensitive. processed gets the cyan badge and closed the black
        // one. unProcessed, assign, urgent and assessed all share the red badge with different
        // labels.
        if (dataBean.getStatus() != null) {
            if (dataBean.getStatus().equals("processed")) {
                holder.tv_repair_record_type.setBackgroundResource(R.drawable.bg_cyan_corner_22);
                holder.tv_repair_record_type.setText("已处理");
            } else if (dataBean.getStatus().equals("closed")) {
                holder.tv_repair_record_type.setBackgroundResource(R.drawable.bg_black_corner_22);
                holder.tv_repair_record_type.setText("已关闭");
            } else if (dataBean.getStatus().equals("unProcessed")) {
                holder.tv_repair_record_type.setBackgroundResource(R.drawable.bg_red_radius_20);
                holder.tv_repair_record_type.setText("待处理");
            } else if (dataBean.getStatus().equals("assign")) {
                holder.tv_repair_record_type.setBackgroundResource(R.drawable.bg_red_radius_20);
                holder.tv_repair_record_type.setText("已派单");

            } else if (dataBean.getStatus().equals("urgent")) {
                holder.tv_repair_record_type.setBackgroundResource(R.drawable.bg_red_radius_20);
                holder.tv_repair_record_type.setText("客户催单");
            } else if (dataBean.getStatus().equals("assessed")) {
                holder.tv_repair_record_type.setBackgroundResource(R.drawable.bg_red_radius_20);
                holder.tv_repair_record_type.setText("已评价");
            }
        }
        // The click handler is attached only if a listener is registered when the row binds. A
        // listener set later reaches a row only after that row binds again.
        if (onItemClickListener!=null){
            holder.rl_repair_record_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_repair_record_image;
        private TextView tv_repair_record_time;
        private TextView tv_repair_record_type;
        private TextView tv_repair_record_code;
        private RelativeLayout rl_repair_record_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_repair_record_image = itemView.findViewById(R.id.iv_repair_record_image);
            tv_repair_record_time = itemView.findViewById(R.id.tv_repair_record_time);
            tv_repair_record_type = itemView.findViewById(R.id.tv_repair_record_type);
            tv_repair_record_code = itemView.findViewById(R.id.tv_repair_record_code);
            rl_repair_record_layout = itemView.findViewById(R.id.rl_repair_record_layout);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the record id as a string, the same value shown after the order-number label.
         */
        void OnItemClick(String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
