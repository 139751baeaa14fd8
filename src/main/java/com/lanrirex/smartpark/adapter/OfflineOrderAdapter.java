/*
 * Lists offline orders built from OnlineOrderBean items. Each row shows the store name, the order
 * number, the order time, a readable payment method, the order amount and the amount paid. Tapping
 * a row opens OfflineOrderDetailActivity with the extras time, type, orderId and orderNo. time and
 * type are passed as already-formatted text from getTime and getType, not as raw values.
 * setDataList replaces the list, addDataList appends a page and clearList empties it; each one
 * notifies RecyclerView.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.OfflineOrderDetailActivity;
import com.lanrirex.smartpark.bean.OnlineOrderBean;
import com.lanrirex.smartpark.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OfflineOrderAdapter extends RecyclerView.Adapter<OfflineOrderAdapter.OffViewHolder> {

    private Context context;

    private List<OnlineOrderBean.ListBean> dataList;

    public OfflineOrderAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * The current list object is cleared in place before the caller's list is adopted by
     * reference. Later appends and clears then act on that caller's list.
     */
    public void setDataList(List<OnlineOrderBean.ListBean> dataList) {
        this.dataList.clear();
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * The old size marks where the new rows begin: with 15 orders and 15 more appended, positions
     * 15 to 29 are notified.
     */
    public void addDataList(List<OnlineOrderBean.ListBean> dataList) {
        int start = this.dataList.size();
        int count = dataList.size();
        this.dataList.addAll(dataList);
        notifyItemRangeInserted(start, count);
    }

    public void clearList() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline_order, parent, false);
        return new OffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OffViewHolder holder, int position) {
        OnlineOrderBean.ListBean bean = dataList.get(position);

        holder.tvName.setText(bean.getStoreName());
        holder.tvOrder.setText("单号：" + bean.getOrderNo());
        holder.tvTime.setText(getTime(bean.getOrderTime()));
        holder.tvType.setText(getType(bean.getPaymentType()));
        holder.tvShould.setText("订单金额：" + bean.getOrderAmount());
        holder.tvActualPayment.setText("实付金额：" + bean.getPaymentAmount());

        // The click reads holder.getLayoutPosition() when the tap happens instead of using the
        // bound position. Rows shifted by later inserts then still send the order they currently
        // show.
        holder.itemView.setOnClickListener(v -> {
            Intent intoDetail = new Intent(context, OfflineOrderDetailActivity.class);
            // Both time and type are formatted the same way as on the row, so the detail screen
            // receives text ready for display.
            intoDetail.putExtra("time", getTime(dataList.get(holder.getLayoutPosition()).getOrderTime()));
            intoDetail.putExtra("type", getType(dataList.get(holder.getLayoutPosition()).getPaymentType()));
            intoDetail.putExtra("orderId", dataList.get(holder.getLayoutPosition()).getId());
            intoDetail.putExtra("orderNo", dataList.get(holder.getLayoutPosition()).getOrderNo());
            context.startActivity(intoDetail);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class OffViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvShould, tvName, tvType, tvOrder, tvTime, tvActualPayment;

        public OffViewHolder(@NonNull View itemView) {
            super(itemView);
            tvShould = itemView.findViewById(R.id.tv_should);
            tvActualPayment = itemView.findViewById(R.id.tv_actual_payment);
            tvName = itemView.findViewById(R.id.tv_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvOrder = itemView.findViewById(R.id.tv_order);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * An empty or null value gives "". Any other value must be a numeric timestamp string;
     * Long.parseLong throws on anything else.
     */
    private String getTime(String dateStr) {
        return TextUtils.isEmpty(dateStr) ? "" : DateUtils.timeStamp2Date(Long.parseLong(dateStr), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Turns a payment code into a readable label with the prefix "付款方式：". For example, "alipay"
     * gives "付款方式：支付宝". A code with no case passes through unchanged, so "credit" gives
     * "付款方式：credit".
     */
    private String getType(String type) {
        // This check also keeps null out of the switch below, since a switch on a null String
        // throws NullPointerException. An empty code returns "" without the prefix.
        if (TextUtils.isEmpty(type)) {
            return "";
        }

        // Matching a String in a switch is exact and case-sensitive, so "Alipay" falls through
        // unmapped.
        switch (type) {
            case "alipay":
                type = "支付宝";
                break;
            case "wechat":
                type = "微信支付";
                break;
            case "balance":
                type = "余额支付";
                break;
            case "cash":
                type = "现金支付";
                break;
            case "couponPayment":
                type = "优惠券支付";
                break;
            case "shoppingCard":
                type = "购物卡";
                break;
            case "entityShoppingCard":
                type = "实体购物卡";
                break;
            case "swipingCard":
                type = "刷卡";
                break;
            case "mixedPayment":
                type = "混合支付";
                break;
        }
        return "付款方式：" + type;
    }
}
