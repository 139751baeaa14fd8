/*
 * Lists group-buy products with a name, a price, a struck-through retail price, an image, a
 * sold-out mark and a countdown to the start or end of the deal. Each bound countdown view is
 * recorded in countDownMap, so that stopTimer can stop all of them at once. setDataList calls
 * stopTimer before it replaces the data, and the owning screen may also call it. setDataList
 * replaces and refreshes the whole list, while addData appends a page and notifies only the
 * inserted range. A tap reports the product id, the deal status and the end time.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.lanrirex.smartpark.bean.GroupProductBean;
import com.lanrirex.smartpark.view.CountDownTimerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购商品列表适配器: 每行一个倒计时, 全部记下以便一起停掉
 */
public class GroupProductsListAdapter extends RecyclerView.Adapter<GroupProductsListAdapter.GroupHolder> {

    private Context context;
    private List<GroupProductBean> dataList;
    /**
     * Keyed by the countdown view's hash code, so rebinding a recycled holder overwrites its own
     * entry instead of adding a second one; the map holds at most one entry per created view.
     */
    private SparseArray<CountDownTimerView> countDownMap = new SparseArray<>();

    private OnItemClickListener onItemClickListener;

    public GroupProductsListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * 设置数据 (第一页)
     */
    public void setDataList(List<GroupProductBean> dataList) {
        // The old timers are stopped first, so none keeps counting for rows that are about to be
        // replaced.
        stopTimer();
        // Stores the given list itself, so later addData calls append to that same list.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 加载更多时追加数据
     */
    public void addData(List<GroupProductBean> dataList) {
        int start = this.dataList.size();
        this.dataList.addAll(dataList);
        // Only the new range is notified; e.g. with 10 rows and 5 added, positions 10 to 14 are
        // inserted.
        notifyItemRangeInserted(start, dataList.size());
    }

    /**
     * 停止所有倒计时
     */
    public void stopTimer() {
        for (int i = 0; i < countDownMap.size(); i++) {
            // Stops each recorded view; clearing afterwards means a second call does nothing until
            // rows are bound again.
            countDownMap.valueAt(i).stopTimeCount();
        }
        countDownMap.clear();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_group_product, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        final GroupProductBean dataBean = dataList.get(position);
        final GroupProductBean.GroupBean.DataBean group = dataBean.getGroup().getData();

        holder.tv_item_advance_products_name.setText(dataBean.getName());
        holder.tv_item_advance_products_price.setText("￥" + dataBean.getPrice());
        holder.tv_oldprice.setText("零售价" + dataBean.getOriginal_price());
        // The OR keeps the paint's existing flags and adds strike-through to them.
        holder.tv_oldprice.getPaint().setFlags(holder.tv_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
        Glide.with(context).load(dataBean.getImage()).into(holder.iv_item_advance_products);
        // 1 未开始, 2 进行中, 3 已结束(不再倒计时)
        if (group.getStatus() == 1) {
            holder.tv_item_advance_products_type.setText("距开始:");
        } else if (group.getStatus() == 2) {
            holder.tv_item_advance_products_type.setText("距结束:");
        } else {
            holder.tv_item_advance_products_type.setText("已结束");
        }
        if (group.getStatus() == 1 || group.getStatus() == 2) {
            holder.tv_item_advance_products_time.setVisibility(View.VISIBLE);
            // Statuses 1 and 2 both count down from the deal's down_count value.
            holder.tv_item_advance_products_time.initLeftTime(group.getDown_count());
        } else {
            // A recycled view may still be counting for an earlier row, so it is stopped before it
            // is hidden.
            holder.tv_item_advance_products_time.stopTimeCount();
            holder.tv_item_advance_products_time.setVisibility(View.GONE);
        }
        // The view is recorded for every status, including ended deals whose timer was just
        // stopped.
        countDownMap.put(holder.tv_item_advance_products_time.hashCode(), holder.tv_item_advance_products_time);

        // A stock of 0 or less shows the sold-out mark; the mark is set both ways because the
        // holder may be reused.
        if (dataBean.getStock() < 1) {
            holder.iv_item_advance_products_sold_out.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_advance_products_sold_out.setVisibility(View.GONE);
        }

        holder.rl_advance_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The status and end time passed here are those of the deal at bind time.
                    onItemClickListener.OnItemClick(dataBean.getId(), group.getStatus(), group.getEnd_time());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    class GroupHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_advance_products_name, tv_item_advance_products_type, tv_item_advance_products_price, tv_oldprice;
        private CountDownTimerView tv_item_advance_products_time;
        private ImageView iv_item_advance_products, iv_item_advance_products_sold_out;
        private RelativeLayout rl_advance_products_layout;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            tv_oldprice = itemView.findViewById(R.id.tv_oldprice);
            tv_item_advance_products_name = itemView.findViewById(R.id.tv_item_advance_products_name);
            tv_item_advance_products_type = itemView.findViewById(R.id.tv_item_advance_products_type);
            tv_item_advance_products_price = itemView.findViewById(R.id.tv_item_advance_products_price);
            tv_item_advance_products_time = itemView.findViewById(R.id.tv_item_advance_products_time);
            iv_item_advance_products = itemView.findViewById(R.id.iv_item_advance_products);
            iv_item_advance_products_sold_out = itemView.findViewById(R.id.iv_item_advance_products_sold_out);
            rl_advance_products_layout = itemView.findViewById(R.id.rl_advance_products_layout);
        }
    }

    /**
     * 点击商品: 商品id, 团购状态, 结束时间
     */
    public interface OnItemClickListener {
        void OnItemClick(int id, int status, long endtime);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
