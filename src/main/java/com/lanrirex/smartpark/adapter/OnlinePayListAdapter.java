/*
 * Shows a list of bills in a RecyclerView, lets the user tick individual bills or all of them, and
 * keeps a total price and a select-all icon in views owned by the screen. Each bill's isItemed
 * flag is the only selection state; every bind re-derives the select-all flag and the total from
 * those flags across the whole list and reports the formatted total through the item listener.
 * Tapping an item or the select-all icon flips flags and calls notifyDataSetChanged, which
 * triggers that recomputation. The submit view gathers the selected order numbers and their count
 * and hands them to the choice listener.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PropertyBillListBean;
import com.lanrirex.smartpark.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OnlinePayListAdapter extends RecyclerView.Adapter<OnlinePayListAdapter.ViewHolder> {

    private Context context;
    private List<PropertyBillListBean> list;
    private String mChargeType;
    /**
     * Derived again on every bind from the items' flags; the select-all click flips it and then
     * sets every item to the new value.
     */
    private boolean isSelectAll;
    private final ImageView llSelectAll;
    private final TextView tvTotalPrice, tvOnlinePayPost, tvAllBillPayPrice;
    /**
     * Running sum of the selected bills' receive amounts, reset to zero at each bind before it is
     * summed again.
     */
    private double total_price;
    private OnItemClickListener onItemClickListener;
    private OnChoiceClickListener onChoiceClickListener;
    /**
     * Count of the selected bills, rebuilt from zero on every submit click.
     */
    private int billId;
    private String startTime, endTime;

    public OnlinePayListAdapter(Context context, ImageView llSelectAll, TextView tvTotalPrice, TextView tvOnlinePayPost,TextView tvAllBillPayPrice) {
        this.isSelectAll = false;
        this.billId = 0;
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.tvTotalPrice = tvTotalPrice;
        this.tvOnlinePayPost = tvOnlinePayPost;
        this.tvAllBillPayPrice = tvAllBillPayPrice;
        this.list = new ArrayList<>();
    }

    /**
     * Appends without notifying the RecyclerView, so callers must refresh it themselves after
     * adding.
     */
    public void addAll(List<PropertyBillListBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_online_pay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PropertyBillListBean dataBean = list.get(position);
        holder.tv_online_pay_price.setText(dataBean.getReceiveAmount() + "元");
        // Turns the bill's charge-type code into the label shown; any code not listed gives an
        // empty label. The code is compared with equals on getChargeType(), so it must not be
        // null.
        if (dataBean.getChargeType().equals("GARAGE_RENT")){
            mChargeType = "车位租赁费";
        } else if (dataBean.getChargeType().equals("GARAGE_MANAGE")){
            mChargeType = "车位管理费";
        } else if (dataBean.getChargeType().equals("ELEVATOR_FEE")){
            mChargeType = "电梯费";
        } else if (dataBean.getChargeType().equals("CLEANING_FEE")){
            mChargeType = "卫生费";
        } else if (dataBean.getChargeType().equals("WATER_FEE")){
            mChargeType = "水费";
        } else if (dataBean.getChargeType().equals("POWER_FEE")){
            mChargeType = "电费";
        } else if (dataBean.getChargeType().equals("GAS_FEE")){
            mChargeType = "燃气费";
        } else if (dataBean.getChargeType().equals("GUARANTEE_FEE")){
            mChargeType = "保证金";
        } else if (dataBean.getChargeType().equals("ROOM_RENT")){
            mChargeType = "房屋租金";
        } else if (dataBean.getChargeType().equals("ROOM_MANAGE")){
            mChargeType = "服务费";
        } else if (dataBean.getChargeType().equals("LATE_FEE")){
            mChargeType = "违约金";
        } else if (dataBean.getChargeType().equals("COLD_FEE")){
            mChargeType = "夏季空调费";
        } else if (dataBean.getChargeType().equals("HEAT_FEE")){
            mChargeType = "冬季供暖费";
        } else if (dataBean.getChargeType().equals("TEMP_FEE")){
            mChargeType = "临时费用";
        } else if (dataBean.getChargeType().equals("ORDER_FEE")){
            mChargeType = "订单";
        } else {
            mChargeType = "";
        }
        holder.tv_online_pay_type.setText(mChargeType);
        // Always sets a value, even an empty one, so a recycled row never keeps the previous
        // bill's name.
        if (!TextUtils.isEmpty(dataBean.getChargeName())){
            holder.tv_charge_name.setText(dataBean.getChargeName());
        } else {
            holder.tv_charge_name.setText("");
        }
        // Start and end dates arrive as millisecond timestamps in string form; a missing one
        // becomes an empty string, so the row can read "2023-01-01至" with one side blank.
        if (dataBean.getStartDate() != null){
            startTime  = DateUtils.timeStamp2Date(Long.valueOf(dataBean.getStartDate()),"yyyy-MM-dd");
        } else {
            startTime = "";
        }
        if (dataBean.getEndDate() != null){
            endTime  = DateUtils.timeStamp2Date(Long.valueOf(dataBean.getEndDate()),"yyyy-MM-dd");
        } else {
            endTime = "";
        }
        holder.tv_online_pay_time.setText(startTime  + "至" + endTime);
        holder.tv_online_pay_name.setText(dataBean.getEstateName());
        // The captured flag is the state at bind time; the click writes its inverse and refreshes
        // the whole list, so the total and the select-all icon are recomputed as well.
        final boolean itemed = dataBean.isItemed();
        holder.iv_online_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBean.setItemed(!itemed);
                notifyDataSetChanged();
            }
        });
        if (itemed) {
            holder.iv_online_pay.setImageResource(R.mipmap.iv_shop_car_select);
        } else {
            holder.iv_online_pay.setImageResource(R.mipmap.iv_shop_car_unselect);
        }
        // The shared select-all view gets a new listener on every bind; only the most recent one
        // is kept, and all of them act on the same list.
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    for (int i = 0; i < list.size(); i++) {
                        PropertyBillListBean bean = list.get(i);
                        bean.setItemed(true);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        PropertyBillListBean bean = list.get(i);
                        bean.setItemed(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // Select-all is true only if no item is unticked: the first unticked item sets false and
        // stops the loop. With an empty list the loop does not run and the previous value stays.
        for (int i = 0; i < list.size(); i++) {
            PropertyBillListBean bean = list.get(i);
            if (!bean.isItemed()) {
                isSelectAll = false;
                break;
            } else {
                isSelectAll = true;
            }
        }
        if (isSelectAll) {
            llSelectAll.setImageResource(R.mipmap.iv_shop_car_select);
        } else {
            llSelectAll.setImageResource(R.mipmap.iv_shop_car_unselect);
        }
        // Labels are reset first, so with nothing selected they read ¥0.00 and the item listener
        // is not called.
        total_price = 0.00;
        tvTotalPrice.setText("¥0.00");
        tvAllBillPayPrice.setText("总消费: ¥0.00");
        // Each selected bill adds to the sum and the labels are rewritten, so the last write holds
        // the full total. For example, bills of 12.5 and 30 give "¥42.50", and the listener is
        // called once per selected bill with the partial total ("12.50", then "42.50").
        // setOnItemClickListener must be called before any bill is selected.
        for (int i = 0; i < list.size(); i++) {
            PropertyBillListBean bean = list.get(i);
            if (bean.isItemed()) {
                double num = bean.getReceiveAmount();
                total_price = total_price + num;
                DecimalFormat format = new DecimalFormat("0.00");
                String totalPrice = format.format(total_price);
                tvTotalPrice.setText("¥" + totalPrice);
                tvAllBillPayPrice.setText("总消费: ¥" + totalPrice);
                onItemClickListener.OnItemClick(totalPrice);
            }
        }
        tvOnlinePayPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list only shows a toast; with items present the listener is called even
                // when none are selected, with an empty list and a count of 0.
                if (list != null && !list.isEmpty()){
                    ArrayList<String> billIdList = new ArrayList<>();
                    // Count only the bills selected for this submission
                    billId = 0;
                    for (int i = 0; i < list.size(); i++) {
                        PropertyBillListBean bean = list.get(i);
                        if (bean.isItemed()) {
                            String id = bean.getOrderNo();
                            billIdList.add(id);
                            billId = billId + 1;
                        }
                    }
                    // setOnChoiceClickListener must be called before the submit view is tapped.
                    onChoiceClickListener.OnChoiceClick(billIdList,billId);
                } else {
                    ToastUtils.show("暂无可缴费");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor and never replaced, so the null check never
        // applies here.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String totalPrice);
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public interface OnChoiceClickListener {
        void OnChoiceClick(ArrayList<String> billIds,int billCount);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_online_pay;
        private TextView tv_online_pay_type,tv_online_pay_name,tv_online_pay_time,tv_online_pay_price,tv_charge_name;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_online_pay = view.findViewById(R.id.iv_online_pay);
            tv_online_pay_type = view.findViewById(R.id.tv_online_pay_type);
            tv_online_pay_name = view.findViewById(R.id.tv_online_pay_name);
            tv_online_pay_time = view.findViewById(R.id.tv_online_pay_time);
            tv_online_pay_price = view.findViewById(R.id.tv_online_pay_price);
            tv_charge_name = view.findViewById(R.id.tv_charge_name);
        }
    }
}
