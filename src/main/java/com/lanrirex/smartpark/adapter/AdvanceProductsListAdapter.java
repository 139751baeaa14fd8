/*
 * Binds advance-sale products to rows showing name, price, image, a status label, a countdown and
 * a sold-out mark, and reports row clicks as product ids through OnItemClickListener. Every bound
 * countdown view is remembered in countDownMap so that stopTimer can halt them together. setData
 * and clearList call stopTimer when they drop a non-empty list, and a host can also call it
 * directly. setData replaces the whole list, while addData appends a page and notifies only the
 * inserted range.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ProductsBean;
import com.lanrirex.smartpark.view.CountDownTimerView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceProductsListAdapter extends RecyclerView.Adapter<AdvanceProductsListAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<ProductsBean> list;
    /**
     * Written by onBindViewHolder from the item's status just before it is copied into the label
     * view.
     */
    private String mStatusType;//距开始、距结束或已结束

    /**
     * Keyed by the timer view's hashCode, so a recycled holder that is rebound overwrites its own
     * entry instead of adding one per position; the map tracks views, not items.
     */
    private SparseArray<CountDownTimerView> countDownMap = new SparseArray<>();

    /**
     * Stops each remembered countdown that currently has a timer, then empties the map so later
     * binds start a fresh set; with an empty map it does nothing.
     */
    public void stopTimer() {
        if (countDownMap != null && countDownMap.size() > 0) {
            for (int i = 0; i < countDownMap.size(); i++) {
                CountDownTimerView countDown = countDownMap.get(countDownMap.keyAt(i));
                if (countDown != null) {
                    if (countDown.getTimer() != null) {
                        countDown.stopTimeCount();
                    }
                }
            }
            countDownMap.clear();
        }
    }

    public AdvanceProductsListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setData(List<ProductsBean> list) {
        // Only a non-empty old list needs clearing and its timers stopped. The new list is then
        // kept by reference, so later addData calls append into the caller's list.
        if (!this.list.isEmpty()) {
            this.list.clear();
            stopTimer();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 滑动加载添加数据
     *
     * @param list
     */
    public void addData(List<ProductsBean> list) {
        // positionStart is the old size, so with 10 rows and a page of 5 the notification covers
        // positions 10..14 and existing rows are not rebound.
        int positionStart = this.list.size();
        int itemCount = list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void clearList() {
        if (!list.isEmpty()) {
            list.clear();
            stopTimer();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_advance_products_list, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ProductsBean dataBean = list.get(position);
        holder.tv_item_advance_products_name.setText(dataBean.getName());
        holder.tv_item_advance_products_price.setText("￥" + dataBean.getPrice());
        Glide.with(context).load(dataBean.getImage()).into(holder.iv_item_advance_products);
        // Status 1 selects the time-to-start label, 2 the time-to-end label, and 3 the ended label
        // with the countdown hidden.
        if (dataBean.getAdvance().getData().getStatus() == 1) {
            mStatusType = "距开始:";
        } else if (dataBean.getAdvance().getData().getStatus() == 2) {
            mStatusType = "距结束:";
        } else if (dataBean.getAdvance().getData().getStatus() == 3) {
            holder.tvtime.setVisibility(View.GONE);
            mStatusType = "已结束:";
        }
        holder.tv_item_advance_products_type.setText(mStatusType);
        if (dataBean.getAdvance().getData().getStatus() == 3) {
            holder.tvtime.setVisibility(View.GONE);
        } else {
            holder.tvtime.setVisibility(View.VISIBLE);
            holder.tvtime.initLeftTime(dataBean.getAdvance().getData().getDown_count());
        }
        countDownMap.put(holder.tvtime.hashCode(), holder.tvtime);
        // A stock of zero or below shows the sold-out image, and the else branch hides it again on
        // recycled rows.
        if (dataBean.getStock() < 1) {
            holder.iv_item_advance_products_sold_out.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_advance_products_sold_out.setVisibility(View.GONE);
        }
        // The click handler is attached only if a listener was set before this bind, so
        // setOnItemClickListener must come before rows are bound; the captured dataBean fixes the
        // id reported.
        if (onItemClickListener != null) {
            holder.rl_advance_products_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_advance_products_name;
        private TextView tv_item_advance_products_type;
        private TextView tv_item_advance_products_price;
        private CountDownTimerView tvtime;
        private ImageView iv_item_advance_products;
        private ImageView iv_item_advance_products_sold_out;
        private RelativeLayout rl_advance_products_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_advance_products_name = itemView.findViewById(R.id.tv_item_advance_products_name);
            tv_item_advance_products_type = itemView.findViewById(R.id.tv_item_advance_products_type);
            tv_item_advance_products_price = itemView.findViewById(R.id.tv_item_advance_products_price);
            tvtime = itemView.findViewById(R.id.tv_item_advance_products_time);
            iv_item_advance_products = itemView.findViewById(R.id.iv_item_advance_products);
            iv_item_advance_products_sold_out = itemView.findViewById(R.id.iv_item_advance_products_sold_out);
            rl_advance_products_layout = itemView.findViewById(R.id.rl_advance_products_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int ID);
    }
}
