/*
 * Lists coupons from a gift package, showing each coupon's name and a spend-threshold line built
 * from its minimum amount and value. Rows are added with addAll and removed with clearList, and
 * neither method notifies RecyclerView. A listener set before binding is told that a row was
 * tapped, but is not told which one.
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
import com.lanrirex.smartpark.bean.CouponGiftPackageBean;

import java.util.ArrayList;
import java.util.List;

public class CouponGiftPackageAdapter extends RecyclerView.Adapter<CouponGiftPackageAdapter.ViewHolder> {
    /**
     * Holds the nested DataBean entries of a CouponGiftPackageBean's coupon data, in display
     * order.
     */
    private List<CouponGiftPackageBean.CouponBean.DataBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public CouponGiftPackageAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<CouponGiftPackageBean.CouponBean.DataBean> list1) {
        // Appends without notifying RecyclerView; the added rows show only after a notify call.
        list.addAll(list1);
    }

    public void clearList() {
        // Empties the rows without notifying RecyclerView.
        list.clear();
    }

    @Override
    public CouponGiftPackageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_coupon_gift_package, parent, false);
        return new CouponGiftPackageAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CouponGiftPackageAdapter.ViewHolder holder, int position) {
        final CouponGiftPackageBean.CouponBean.DataBean dataBean = list.get(position);
        holder.tv_item_coupon_gift_package_name.setText(dataBean.getName());
        // Both numbers go into one line, e.g. min_amount 100 and value 20 show as 满100减20.
        holder.tv_item_coupon_gift_package_condition.setText("满" + dataBean.getMin_amount() + "减" + dataBean.getValue());
        // The handler is attached only if a listener is already set at bind time; rows bound
        // earlier stay without one until they are bound again.
        if (onItemClickListener != null) {
            holder.ll_gift_package_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback takes no arguments, so every row reports the same event and the
                    // receiver cannot tell rows apart.
                    onItemClickListener.OnItemClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_coupon_gift_package_name, tv_item_coupon_gift_package_condition;
        private RelativeLayout ll_gift_package_layout;

        public ViewHolder(View v) {
            super(v);
            tv_item_coupon_gift_package_name = v.findViewById(R.id.tv_item_coupon_gift_package_name);
            tv_item_coupon_gift_package_condition = v.findViewById(R.id.tv_item_coupon_gift_package_condition);
            ll_gift_package_layout = v.findViewById(R.id.ll_gift_package_layout);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick();
    }
}
