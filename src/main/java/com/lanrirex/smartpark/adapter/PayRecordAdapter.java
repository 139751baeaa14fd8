/*
 * Lists receivable items (ReceivableBean) with name, paid time, amount due and amount paid, both
 * amounts rounded to two decimals. A points deduction line appears when the two amounts differ and
 * points were used. setDataList replaces the rows with a full refresh, addDataList appends a page
 * with a range insert, and clearList empties the list.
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
import com.lanrirex.smartpark.bean.ReceivableBean;
import com.lanrirex.smartpark.util.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayRecordAdapter extends RecyclerView.Adapter<PayRecordAdapter.PayRecordViewHolder> {

    private Context context;
    private List<ReceivableBean> dataList;

    public PayRecordAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setDataList(List<ReceivableBean> list) {
        //先清空，再添加数据
        dataList.clear();
        // After the clear, the field refers to the caller's list itself, so later addDataList and
        // clearList calls change that list.
        dataList = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addDataList(List<ReceivableBean> list) {
        // positionStart is the old size. For example, 20 rows plus a page of 10 notifies an insert
        // of 10 items at position 20, so the existing rows are not rebound.
        int positionStart = dataList.size();
        int itemCount = list.size();
        dataList.addAll(list);
        notifyItemRangeInserted(positionStart, itemCount);// 刷新列表
    }

    /**
     * 清空数据
     */
    public void clearList() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public PayRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_payrecord, parent, false);
        return new PayRecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PayRecordViewHolder holder, int position) {
        ReceivableBean receivableBean = dataList.get(position);
        String chargeItemTitle = receivableBean.getName();
        holder.tvName.setText(chargeItemTitle);
        //时间戳转化为String
        if (!TextUtils.isEmpty(receivableBean.getPaidTime())) {
            // 时间格式
            String text = DateUtils.timeStamp2Date(Long.valueOf(receivableBean.getPaidTime()), "yyyy-MM-dd HH:mm:ss");
            // paidTime must parse as a long. When it is empty, tvTime is cleared in this bind.
            holder.tvTime.setText(text);
        } else {
            holder.tvTime.setText("");
        }

        //应付款
        BigDecimal receiveAmount = new BigDecimal(receivableBean.getReceiveAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
        //已付款
        BigDecimal paidAmount = new BigDecimal(receivableBean.getPaidAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Both amounts are rounded half-up to two places before display and subtraction (12.345
        // becomes 12.35), so the deduction is computed from the rounded values.
        String should = "应缴：" + receiveAmount.toString();
        holder.tvShould.setText(should);
        String actualPayment = "实付：" + paidAmount.toString();
        holder.tvActualPayment.setText(actualPayment);
        //抵扣
        BigDecimal deduction = receiveAmount.subtract(paidAmount);
        // The deduction line appears only when due minus paid is nonzero and paidPoint is
        // non-empty. For example, due 100.00, paid 95.50 and paidPoint "450.4" give
        // 抵扣:4.50(450积分), with points rounded half-up to a whole number. Otherwise the line is
        // hidden, which also resets recycled rows.
        if (deduction.compareTo(BigDecimal.ZERO) == 0 || TextUtils.isEmpty(receivableBean.getPaidPoint())) {
            holder.tv_deduction.setVisibility(View.GONE);
        } else {
            //积分
            BigDecimal points = new BigDecimal(receivableBean.getPaidPoint()).setScale(0, BigDecimal.ROUND_HALF_UP);
            String deductionPoint = "抵扣:" + deduction.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "(" + points.toString() + "积分)";
            holder.tv_deduction.setVisibility(View.VISIBLE);
            holder.tv_deduction.setText(deductionPoint);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the row's text views once per inflated item, so binding only sets text and
     * visibility.
     */
    static class PayRecordViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvName;
        private AppCompatTextView tvTime;
        private AppCompatTextView tvShould;
        private AppCompatTextView tv_deduction;
        private AppCompatTextView tvActualPayment;
        private AppCompatTextView tv_chargeStandard;

        PayRecordViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvShould = itemView.findViewById(R.id.tv_should);
            tv_deduction = itemView.findViewById(R.id.tv_deduction);
            tvActualPayment = itemView.findViewById(R.id.tv_actual_payment);
            tv_chargeStandard = itemView.findViewById(R.id.tv_chargeStandard);
        }

    }
}
