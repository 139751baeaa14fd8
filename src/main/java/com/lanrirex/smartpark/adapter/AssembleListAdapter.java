/*
 * Lists open group-buy teams: each row shows the originator's name and avatar, how many more
 * people are needed, and the status. Its join button reports the team's crowd id through
 * OnItemClickListener. Rows come from addAll pages appended in order, and clearList empties the
 * list. Neither call notifies the adapter, so the caller must do so after changing the list.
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

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.AssembleProductDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class AssembleListAdapter extends RecyclerView.Adapter<AssembleListAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<AssembleProductDetailsBean> list;

    public AssembleListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }


    /**
     * 加载下一页数据
     *
     * @param list
     */
    public void addAll(List<AssembleProductDetailsBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        this.list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_assemble_list, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AssembleProductDetailsBean dataBean = list.get(position);
        // The originator's details sit under getOriginator().getData(), and both the name and the
        // avatar come from there.
        AssembleProductDetailsBean.OriginatorBean.DataBean originator = dataBean.getOriginator().getData();
        holder.tv_item_assemble_list_name.setText(originator.getName());
        // The shortfall is min_number minus current_user_count, so 5 and 3 give "还差2人拼成". The
        // value is not clamped, so a count above the minimum gives a negative number.
        holder.tv_item_assemble_list_weight.setText("还差" + (dataBean.getMin_number() - dataBean.getCurrent_user_count()) + "人拼成");
        holder.tv_item_assemble_list_time.setText(dataBean.getStatus());
        Glide.with(context).load(originator.getAvatar()).into(holder.iv_item_assemble_list);
        // The listener field is read on each click, not at bind time, so it may be set after rows
        // are bound; the captured dataBean fixes which crowd id the button reports.
        holder.tv_item_go_assemble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(dataBean.getCrowd_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_assemble_list_name;
        private TextView tv_item_assemble_list_weight;
        private TextView tv_item_assemble_list_time;
        private TextView tv_item_go_assemble;
        private ImageView iv_item_assemble_list;
        private RelativeLayout rl_assemble_list_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_assemble_list_name = itemView.findViewById(R.id.tv_item_assemble_list_name);
            tv_item_assemble_list_weight = itemView.findViewById(R.id.tv_item_assemble_list_weight);
            tv_item_assemble_list_time = itemView.findViewById(R.id.tv_item_assemble_list_time);
            tv_item_go_assemble = itemView.findViewById(R.id.tv_item_go_assemble);
            iv_item_assemble_list = itemView.findViewById(R.id.iv_item_assemble_list);
            rl_assemble_list_layout = itemView.findViewById(R.id.rl_assemble_list_layout);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int ID);
    }
}
