/*
 * Lists payment records, one row per PayRecord2019Bean, showing room, payment method, time and
 * amount due. The amount actually paid is derived from the total and an optional adjustment.
 * setDataList swaps in the caller's list and refreshes the whole view, and onBindViewHolder
 * decides for each row whether the discount and notes lines appear.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PayRecord2019Bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayRecord2019Adapter extends RecyclerView.Adapter<PayRecord2019Adapter.PayRecordViewHolder> {

    private Context context;
    private List<PayRecord2019Bean> dataList;

    public PayRecord2019Adapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setDataList(List<PayRecord2019Bean> list) {
        // Keeps the caller's list object itself, not a copy, so clearData later empties that same
        // list. The list must not be null, because getItemCount calls size() on it.
        this.dataList = list;
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public PayRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_payrecord_2019, parent, false);
        return new PayRecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PayRecordViewHolder holder, int position) {
        PayRecord2019Bean payRecord2019Bean = dataList.get(position);
        //房产编号
        String propertyId = "房产：" + payRecord2019Bean.getRoomId();
        holder.tvName.setText(propertyId);
        //缴费方式
        String chargeStandard = "缴费方式：" + payRecord2019Bean.getGatheringType();
        holder.tv_chargeStandard.setText(chargeStandard);
        //缴费时间
        String receivedDate = "缴费时间：" + payRecord2019Bean.getReceivedDate();
        holder.tvTime.setText(receivedDate);
        //应付金额
        String totalMoney = "应付：" + payRecord2019Bean.getTotalMoney();
        holder.tvShould.setText(totalMoney);

        // An empty adjustment means no discount: the discount line is hidden and the paid line
        // shows the total as it is, without parsing.
        if (TextUtils.isEmpty(payRecord2019Bean.getAdjustMoney())) {
            //优惠
            holder.tv_deduction.setVisibility(View.GONE);
            //实付
            String actualPayment = "实付：" + payRecord2019Bean.getTotalMoney();
            holder.tvActualPayment.setText(actualPayment);
        } else {
            BigDecimal adjustMoney = new BigDecimal(payRecord2019Bean.getAdjustMoney());
            // compareTo is used instead of equals because BigDecimal.equals also compares scale,
            // so "0.00" would not equal ZERO. With compareTo, "0", "0.0" and "0.00" all hide the
            // discount.
            if (adjustMoney.compareTo(BigDecimal.ZERO) == 0) {
                //优惠(0.00)
                holder.tv_deduction.setVisibility(View.GONE);
                //实付
                String actualPayment = "实付：" + payRecord2019Bean.getTotalMoney();
                holder.tvActualPayment.setText(actualPayment);
            } else {
                // The paid amount is the total minus the adjustment, printed with the larger scale
                // of the two. For example, a total of 100 and an adjustment of 20.5 give 79.5. A
                // negative adjustment makes the paid amount larger than the total, and a
                // non-numeric adjustment string makes the BigDecimal constructor throw
                // NumberFormatException.
                BigDecimal totalMoneyNum = new BigDecimal(payRecord2019Bean.getTotalMoney());
                //实付
                BigDecimal subtract = totalMoneyNum.subtract(adjustMoney);
                String actualPayment = "实付：" + subtract.toString();
                holder.tvActualPayment.setText(actualPayment);
                //优惠
                holder.tv_deduction.setVisibility(View.VISIBLE);
                String deduction = "优惠：" + adjustMoney.toString();
                holder.tv_deduction.setText(deduction);
            }
        }

        //备注
        if (TextUtils.isEmpty(payRecord2019Bean.getNotes())) {
            // The notes line is shown or hidden on every bind, because a recycled row may keep the
            // visibility from the previous record.
            holder.tv_notes.setVisibility(View.GONE);
        } else {
            holder.tv_notes.setVisibility(View.VISIBLE);
            holder.tv_notes.setText(payRecord2019Bean.getNotes());
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the seven text views of the row layout once per inflated item, so binding does no
     * lookups.
     */
    static class PayRecordViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvName;
        private AppCompatTextView tvTime;
        private AppCompatTextView tvShould;
        private AppCompatTextView tv_deduction;
        private AppCompatTextView tvActualPayment;
        private AppCompatTextView tv_chargeStandard;
        private AppCompatTextView tv_notes;

        PayRecordViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvShould = itemView.findViewById(R.id.tv_should);
            tv_deduction = itemView.findViewById(R.id.tv_deduction);
            tvActualPayment = itemView.findViewById(R.id.tv_actual_payment);
            tv_chargeStandard = itemView.findViewById(R.id.tv_chargeStandard);
            tv_notes = itemView.findViewById(R.id.tv_notes);
        }

    }
}
