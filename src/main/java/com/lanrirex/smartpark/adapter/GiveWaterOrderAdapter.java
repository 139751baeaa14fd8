/*
 * Lists service orders, each showing its number, status text, first line item, creation time and
 * paid amount. Depending on the order status, a row shows a cancel button (status 1), a confirm
 * button (status 2) or neither. Each button, and the row itself, reports the order id through its
 * own listener. Rows are added with addAll and removed with clearList, and the caller refreshes
 * the list after either call. Each listener has to be set before its view can be tapped, since the
 * click handlers call it directly.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.GiveWaterOrderBean;
import com.lanrirex.smartpark.bean.ServiceOrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 送水/干洗/家政订单: 待配送的可取消预约, 已配送的可确认完成, 点击查看详情; 三个回调都给出订单id
 */
public class GiveWaterOrderAdapter extends RecyclerView.Adapter<GiveWaterOrderAdapter.OrderHolder> {

    private Context context;
    private List<GiveWaterOrderBean> list;
    private OnChoiceClickListener onChoiceClickListener;
    private OnItemClickListener onItemClickListener;
    private OnReceivingClickListener onReceivingClickListener;

    public GiveWaterOrderAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 订单状态: 1待配送 2已配送 3已收货 4已取消
     */
    public static String statusName(int status) {
        switch (status) {
            case 1:
                return "待配送";
            case 2:
                return "已配送";
            case 3:
                return "已收货";
            case 4:
                return "已取消";
            default:
                return "";
        }
    }

    public void addAll(List<GiveWaterOrderBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_give_water_order, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        GiveWaterOrderBean bean = list.get(position);
        holder.tv_no.setText("订单号: " + bean.getNo());
        holder.tv_status.setText(statusName(bean.getStatus()));
        // Only the first line item is shown; when the items object is null or its data list is
        // empty, item stays null and the name text is cleared.
        ServiceOrderDetailsBean.ItemsBean.DataBean item = bean.getItems() == null || bean.getItems().getData().isEmpty()
                ? null : bean.getItems().getData().get(0);
        // The name and the quantity are joined with " x", e.g. an item with amount 2 shows as its
        // serve name followed by " x2".
        holder.tv_name.setText(item == null ? "" : item.getServe().getData().getName() + " x" + item.getAmount());
        holder.tv_time.setText(bean.getCreated_at());
        holder.tv_price.setText("¥" + bean.getPay_amount());
        // Both visibilities are set on every bind because holders are recycled, so a reused row
        // drops a button left from an earlier order. Status 1 shows only cancel, status 2 shows
        // only confirm, and statuses 3 and 4 show neither.
        holder.tv_cancel.setVisibility(bean.getStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.tv_confirm.setVisibility(bean.getStatus() == 2 ? View.VISIBLE : View.GONE);
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes to the receiving listener, the one whose interface is marked as
                // cancel-booking, and passes the order id rather than the row position.
                onReceivingClickListener.OnChoiceClick(bean.getId());
            }
        });
        holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm goes to the choice listener and passes the order id.
                onChoiceClickListener.OnChoiceClick(bean.getId());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnReceivingClickListener(OnReceivingClickListener onReceivingClickListener) {
        this.onReceivingClickListener = onReceivingClickListener;
    }

    /**
     * 确认完成
     */
    public interface OnChoiceClickListener {
        /**
         * The index parameter receives an order id from the binding code, not a list position.
         */
        void OnChoiceClick(int index);
    }

    public interface OnItemClickListener {
        void OnItemClick(int index);
    }

    /**
     * 取消预约
     */
    public interface OnReceivingClickListener {
        /**
         * This interface shares its method name with OnChoiceClickListener but is a separate type,
         * so the cancel and confirm callbacks are set independently.
         */
        void OnChoiceClick(int index);
    }

    class OrderHolder extends RecyclerView.ViewHolder {
        private TextView tv_no;
        private TextView tv_status;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_price;
        private TextView tv_cancel;
        private TextView tv_confirm;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            tv_no = itemView.findViewById(R.id.tv_give_water_order_no);
            tv_status = itemView.findViewById(R.id.tv_give_water_order_status);
            tv_name = itemView.findViewById(R.id.tv_give_water_order_name);
            tv_time = itemView.findViewById(R.id.tv_give_water_order_time);
            tv_price = itemView.findViewById(R.id.tv_give_water_order_price);
            tv_cancel = itemView.findViewById(R.id.tv_give_water_order_cancel);
            tv_confirm = itemView.findViewById(R.id.tv_give_water_order_confirm);
        }
    }
}
