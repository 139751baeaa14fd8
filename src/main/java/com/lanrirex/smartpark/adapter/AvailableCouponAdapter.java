/*
 * Lists coupons a user can apply. Each row shows the face value, name, expiry time and minimum
 * spend, with a fixed "立即使用" label. Callers fill the adapter's list with addAll, which doesn't
 * redraw, and reset it with clearList, which does. When a row is tapped, its handler passes the
 * coupon's pivot id, minimum amount, a value string, the coupon id and a type flag to
 * OnItemClickListener. The value string and the flag depend on whether the coupon is a discount
 * coupon.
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

public class AvailableCouponAdapter extends RecyclerView.Adapter<AvailableCouponAdapter.ViewHolder> {

    private Context                         context;
    private List<CouponCoreBean>            list;
    private OnItemClickListener             onItemClickListener;
    private OnButtonClickListener           onButtonClickListener;

    public AvailableCouponAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }


    public void addAll(List<CouponCoreBean> list) {
        this.list.addAll(list);
    }


    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public AvailableCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_coupon_page, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AvailableCouponAdapter.ViewHolder holder, int position) {

        final CouponCoreBean dataBean = list.get(position);

        // Discount coupons (type "折扣券") show their rebate with a 折 suffix: a rebate of 8.5 gives
        // "8.5折". Every other type shows its value as an amount, such as "￥10". The literal has to
        // match getType's string exactly, or a discount coupon is shown as an amount.
        if ("折扣券".equals(dataBean.getType())) {
            holder.tv_item_user_coupon_price.setText(dataBean.getRebate() + "折");
        } else {
            holder.tv_item_user_coupon_price.setText("￥" + dataBean.getValue());
        }

        holder.tv_item_user_coupon_name.setText(dataBean.getName());
        holder.tv_item_user_coupon_end_time.setText("失效时间:" + dataBean.getDue_time());
        holder.tv_item_user_coupon_condition.setText("满" + dataBean.getMin_amount() + "可用");
        // The label is the same for every row of this adapter.
        holder.tv_coupon_use_button.setText("立即使用");

        // The whole row container handles the tap, not only the label.
        holder.ll_item_user_coupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // value defaults to the coupon's amount. For discount coupons it is replaced by
                // the rebate as text and isType becomes true, so the listener can tell a rate from
                // an amount. A discount coupon with rebate 9 sends "9" and true; a cash coupon
                // with value "20" sends "20" and false.
                String value = dataBean.getValue();
                boolean isType = false;
                if ("折扣券".equals(dataBean.getType())) {
                    value = String.valueOf(dataBean.getRebate());
                    isType = true;
                }
                // The arguments map onto the interface by position: the pivot id arrives as id,
                // min_amount as useMoney, value as couponMoney and the coupon id as couponId.
                onItemClickListener.OnItemClick(dataBean.getPivot_id(), dataBean.getMin_amount(),
                        value, dataBean.getId(), isType);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Caches the row's views once per inflated layout, so binding only sets text and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_item_user_coupon_layout;
        private TextView     tv_item_user_coupon_price;
        private TextView     tv_item_user_coupon_name;
        private TextView     tv_item_user_coupon_condition;
        private TextView     tv_item_user_coupon_end_time;
        private TextView     tv_coupon_use_button;
        private LinearLayout ll_item_user_coupon_use;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_user_coupon_name = itemView.findViewById(R.id.tv_item_user_coupon_name);
            tv_item_user_coupon_condition = itemView.findViewById(R.id.tv_item_user_coupon_condition);
            tv_item_user_coupon_price = itemView.findViewById(R.id.tv_item_user_coupon_price);
            tv_item_user_coupon_end_time = itemView.findViewById(R.id.tv_item_user_coupon_end_time);
            tv_coupon_use_button = itemView.findViewById(R.id.tv_coupon_use_button);
            ll_item_user_coupon_use = itemView.findViewById(R.id.ll_item_user_coupon_use);
            ll_item_user_coupon_layout = itemView.findViewById(R.id.ll_item_user_coupon_layout);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * id carries the pivot id, which is separate from couponId, the coupon's own id. isType is
     * true only for discount coupons, in which case couponMoney holds the rebate.
     */
    public interface OnItemClickListener {
        void OnItemClick(int id, String useMoney, String couponMoney, int couponId, boolean isType);
    }

    public interface OnButtonClickListener {
        void OnButtonClick();
    }
}
