/*
 * Renders a history of balance changes. Each row shows the change's type name, its time and a
 * signed amount. Callers append records with addAll, which doesn't redraw, and reset them with
 * clearList, which does. onBindViewHolder picks the sign from the record's action flag.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.BalanceChangeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class BalanceChangeRecordAdapter extends RecyclerView.Adapter<BalanceChangeRecordAdapter.ViewHolder> {

    private Context                             context;
    private List<BalanceChangeRecordBean> list;
    private OnItemClickListener           onItemClickListener;

    public BalanceChangeRecordAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }


    /**
     * Appends after existing records without notifying RecyclerView, so the caller triggers the
     * redraw.
     */
    public void addAll(List<BalanceChangeRecordBean> list) {
        this.list.addAll(list);
    }


    /**
     * Clears and redraws in one step, so no stale rows stay on screen.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_balance_change_record, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final BalanceChangeRecordBean dataBean = list.get(position);

        holder.tv_item_change_record_name.setText(dataBean.getType_name());
        // The time is shown as getCreated_at returns it, behind a fixed label.
        holder.tv_item_change_record_time.setText("变更时间:" + dataBean.getCreated_at());
        // When isAction is true the amount is prefixed with "+ ￥", otherwise with "- ￥". A balance
        // of 12.5 with action false shows "- ￥12.5".
        if (dataBean.isAction()) {
            holder.tv_item_lchange_record_price.setText("+ ￥" + dataBean.getBalance());
        } else {
            holder.tv_item_lchange_record_price.setText("- ￥" + dataBean.getBalance());
        }


    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Looks up the row's views once when it is inflated, so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_change_record_name;
        private TextView tv_item_change_record_time;
        private TextView tv_item_lchange_record_price;
        private RelativeLayout rl_like_products_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_change_record_name = itemView.findViewById(R.id.tv_item_change_record_name);
            tv_item_change_record_time = itemView.findViewById(R.id.tv_item_change_record_time);
            tv_item_lchange_record_price = itemView.findViewById(R.id.tv_item_lchange_record_price);
            rl_like_products_layout = itemView.findViewById(R.id.rl_like_products_layout);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void OnItemClick(int id);
    }
}
