/*
 * Binds coupon rows. Each row shows a name, a due time, a minimum-spend condition, a validity
 * line, a face value and a per-user limit. Its type picks the face value: a discount coupon shows
 * a rebate, any other type shows a currency amount. Its time_type picks the validity text: a day
 * count after claiming, or the due time. Tapping a row's receive area passes the coupon id to the
 * listener, which must be set first.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.CouponCoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponCorePageAdapter extends RecyclerView.Adapter<CouponCorePageAdapter.ViewHolder> {
    private List<CouponCoreBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public CouponCorePageAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying RecyclerView, so added coupons appear only after a notify call.
     */
    public void addAll(List<CouponCoreBean> list1) {
        list.addAll(list1);
    }

    /**
     * Empties the rows without notifying RecyclerView; the screen changes only after a notify
     * call.
     */
    public void clearList() {
        list.clear();
    }

    @Override
    public CouponCorePageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_coupon_core_page, parent, false);
        return new CouponCorePageAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CouponCorePageAdapter.ViewHolder holder, int position) {
        final CouponCoreBean dataBean = list.get(position);
        holder.tv_item_coupon_core_name.setText(dataBean.getName());
        // The due time is shown on every row, whatever the validity branch below prints.
        holder.tv_item_coupon_core_end_time.setText("截止时间:" + dataBean.getDue_time());
        // The minimum amount sits between the two text pieces, e.g. min_amount 100 shows as
        // 满100可用.
        holder.tv_item_coupon_core_condition.setText("满" + dataBean.getMin_amount() + "可用");
        // Calling equals on the literal means a null type never throws and simply takes the
        // face-value branch.
        if ("折扣券".equals(dataBean.getType())) {
            // time_type 1 counts days from claiming, e.g. day 7 shows 领取后7天内有效; any other value
            // shows the due time followed by the expiry text.
            if (dataBean.getTime_type() == 1) {
                holder.tv_item_coupon_core_effective_day.setText("领取后" + dataBean.getDay() + "天内有效");
            } else {
                holder.tv_item_coupon_core_effective_day.setText(dataBean.getDue_time() + "失效");
            }
            // Discount coupons show the rebate followed by a suffix, e.g. rebate 8.5 shows as
            // 8.5折.
            holder.tv_item_coupon_core_price.setText((dataBean.getRebate()) + "折");
        } else {
            if (dataBean.getTime_type() == 1) {
                holder.tv_item_coupon_core_effective_day.setText("领取后" + dataBean.getDay() + "天内有效");
            } else {
                holder.tv_item_coupon_core_effective_day.setText(dataBean.getDue_time() + "失效");
            }
            // Non-discount coupons show the value with a currency sign, e.g. value 20 shows as
            // ￥20.
            holder.tv_item_coupon_core_price.setText("￥" + dataBean.getValue());
        }
        holder.tv_coupon_receive_num.setText("最多可领取" + dataBean.getMax() + "张");
        // The receive area, not the whole row, takes the tap; setOnItemClickListener must be
        // called before the user taps it.
        holder.ll_item_coupon_core_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_coupon_core_name, tv_item_coupon_core_condition, tv_item_coupon_core_price, tv_item_coupon_core_effective_day, tv_item_coupon_core_end_time, tv_coupon_receive_num;
        private LinearLayout ll_item_coupon_core_receive;

        public ViewHolder(View v) {
            super(v);
            tv_item_coupon_core_name = v.findViewById(R.id.tv_item_coupon_core_name);
            tv_item_coupon_core_condition = v.findViewById(R.id.tv_item_coupon_core_condition);
            tv_item_coupon_core_price = v.findViewById(R.id.tv_item_coupon_core_price);
            tv_item_coupon_core_effective_day = v.findViewById(R.id.tv_item_coupon_core_effective_day);
            tv_item_coupon_core_end_time = v.findViewById(R.id.tv_item_coupon_core_end_time);
            tv_coupon_receive_num = v.findViewById(R.id.tv_coupon_receive_num);
            ll_item_coupon_core_receive = v.findViewById(R.id.ll_item_coupon_core_receive);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }
}
