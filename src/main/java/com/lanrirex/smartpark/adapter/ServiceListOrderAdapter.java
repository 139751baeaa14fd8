/*
 * Lists service orders. Each row shows the store, the status text, and the first line item's
 * image, name, sku and unit price with quantity, plus the order total. Status codes become text
 * through the public static statusName. addAll and clearList change the list without notifying. A
 * tap passes the values already built for the row, including the status text and sku name, to the
 * listener, so the receiver gets exactly what the row showed.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ServiceListBean;
import com.lanrirex.smartpark.bean.ServiceOrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务订单: 门店, 状态, 服务图片, 名称, 规格, 单价x数量, 合计; 点击把这些交给订单详情
 */
public class ServiceListOrderAdapter extends RecyclerView.Adapter<ServiceListOrderAdapter.OrderHolder> {

    private Context context;
    private List<ServiceListBean> list;
    private OnItemClickListener onItemClickListener;

    public ServiceListOrderAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 订单状态: 1未支付 2已支付 3待服务 4服务完成 6已取消
     */
    public static String statusName(int status) {
        // Codes outside the listed ones, such as 5, give an empty string.
        switch (status) {
            case 1:
                return "未支付";
            case 2:
                return "已支付";
            case 3:
                return "待服务";
            case 4:
                return "服务完成";
            case 6:
                return "已取消";
            default:
                return "";
        }
    }

    public void addAll(List<ServiceListBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_list_order, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        ServiceListBean bean = list.get(position);
        // Only the first line item is shown. The order must carry at least one item, and that
        // item's serve data must be present.
        ServiceOrderDetailsBean.ItemsBean.DataBean item = bean.getItems().getData().get(0);
        ServiceOrderDetailsBean.NamedBean.DataBean serve = item.getServe().getData();
        // A missing sku gives an empty sku line instead of a null text.
        String twoName = item.getServe_sku().getData() == null ? "" : item.getServe_sku().getData().getName();
        String status = statusName(bean.getStatus());
        holder.tv_store.setText(bean.getStore().getData().getName());
        holder.tv_status.setText(status);
        Glide.with(context).load(serve.getImage()).into(holder.iv_image);
        holder.tv_name.setText(serve.getName());
        holder.tv_sku.setText(twoName);
        // For example, price 12.5 and amount 3 show as ¥12.5 x3. The total is shown as given, not
        // recomputed from these.
        holder.tv_price.setText("¥" + item.getPrice() + " x" + item.getAmount());
        holder.tv_all_price.setText("合计: ¥" + bean.getTotal_amount());
        // The listener reuses bean, item, serve, status and twoName from above. The inner class
        // may capture them because none of them is reassigned.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(bean.getId(), serve.getImage(), item.getPrice(), item.getAmount(),
                            bean.getTotal_amount(), serve.getName(), status, twoName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int orderId, String img, String price, int num, String allprice, String name, String status, String twoName);
    }

    class OrderHolder extends RecyclerView.ViewHolder {
        private TextView tv_store;
        private TextView tv_status;
        private ImageView iv_image;
        private TextView tv_name;
        private TextView tv_sku;
        private TextView tv_price;
        private TextView tv_all_price;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            tv_store = itemView.findViewById(R.id.tv_service_order_store);
            tv_status = itemView.findViewById(R.id.tv_service_order_status);
            iv_image = itemView.findViewById(R.id.iv_service_order);
            tv_name = itemView.findViewById(R.id.tv_service_order_name);
            tv_sku = itemView.findViewById(R.id.tv_service_order_sku);
            tv_price = itemView.findViewById(R.id.tv_service_order_price);
            tv_all_price = itemView.findViewById(R.id.tv_service_order_all_price);
        }
    }
}
