/*
 * Lists coupons won by shaking, showing for each one its source, its expiry prefixed with "有效期至"
 * and its status name. setDataList swaps in the caller's list and redraws every row, and binding
 * reads from that same list by position.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ShakeCouponBean;

import java.util.ArrayList;
import java.util.List;

public class ShakeCouponAdapter extends RecyclerView.Adapter<ShakeCouponAdapter.ShakeViewHolder> {
    private List<ShakeCouponBean> dataList = new ArrayList<>();
    private Context context;

    public ShakeCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference rather than copying it, then redraws every row. The list
     * must not be null, because getItemCount calls size() on it.
     */
    public void setDataList(List<ShakeCouponBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShakeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shake_coupon, viewGroup, false);
        return new ShakeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShakeViewHolder shakeViewHolder, int i) {
        // Each bind sets all three texts, so a recycled holder never shows values left over from
        // its previous coupon.
        ShakeCouponBean bean = dataList.get(i);
        shakeViewHolder.tvCome.setText(bean.getGet_type());
        shakeViewHolder.time.setText("有效期至" + bean.getDue_time());
        shakeViewHolder.tvType.setText(bean.getStatus_name());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ShakeViewHolder extends RecyclerView.ViewHolder {
        /**
         * 来源
         */
        private AppCompatTextView tvCome;
        /**
         * 到期时间
         */
        private AppCompatTextView time;
        /**
         * 使用状态
         */
        private AppCompatTextView tvType;

        public ShakeViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCome = itemView.findViewById(R.id.tv_come);
            time = itemView.findViewById(R.id.time);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }
}
