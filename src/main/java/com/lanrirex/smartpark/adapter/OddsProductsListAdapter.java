/*
 * Lists discounted products. Each row shows the name, the price with ￥, the retail price struck
 * through, an image, the label "特惠:" and a CountDownTimerView started from the product's
 * down_count. A sold-out badge appears when stock is below 1. Every holder adds its countdown view
 * to timerViews when it is created, so stopTimer can halt every countdown at once. A tap reports
 * the product id to OnItemClickListener.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.lanrirex.smartpark.bean.DisCountProductBean;
import com.lanrirex.smartpark.view.CountDownTimerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 特惠商品列表适配器
 */
public class OddsProductsListAdapter extends RecyclerView.Adapter<OddsProductsListAdapter.GroupHolder> {

    private Context context;
    private List<DisCountProductBean> dataList;
    private String mStatusType;
    private CountDownTimerView tv_item_advance_products_time;
    /**
     * Gets one entry per holder created and never shrinks. Holders are recycled, so its size
     * follows the number of holders, not the number of products.
     */
    private List<CountDownTimerView> timerViews = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public OddsProductsListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * The previous list object is cleared in place before it is replaced, so a list handed to an
     * earlier setDataList call ends up empty. The new list is then kept by reference.
     */
    public void setDataList(List<DisCountProductBean> dataList) {
        if (!this.dataList.isEmpty()) {
            this.dataList.clear();
        }
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addData(List<DisCountProductBean> dataList) {
        // With 20 products and 10 appended, rows 20 to 29 are announced as inserted.
        int start = this.dataList.size();
        int count = dataList.size();
        this.dataList.addAll(dataList);
        notifyItemRangeInserted(start, count);
    }

    /**
     * Stops the countdown view of every GroupHolder created so far; does nothing before the first
     * holder is created.
     */
    public void stopTimer() {
        for (CountDownTimerView timerView : timerViews) {
            if (timerView != null) {
                timerView.stopTimeCount();
            }
        }
    }

    @NonNull
    @Override
    public OddsProductsListAdapter.GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_group_product, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OddsProductsListAdapter.GroupHolder holder, int position) {
        final DisCountProductBean dataBean = dataList.get(position);

        holder.tv_item_advance_products_name.setText(dataBean.getName());
        // Price text is built by string concatenation, so a price of 9.9 shows as "￥9.9".
        holder.tv_item_advance_products_price.setText("￥" + dataBean.getPrice());
        holder.tv_oldprice.setText("零售价" + dataBean.getOriginal_price());
        // OR-ing the flag keeps the paint's existing flags. Setting STRIKE_THRU_TEXT_FLAG alone
        // would clear the others.
        holder.tv_oldprice.getPaint().setFlags(holder.tv_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
        Glide.with(context).load(dataBean.getImage()).into(holder.iv_item_advance_products);
        // The label is reset to the same fixed text on every bind.
        mStatusType = "特惠:";
        holder.tv_item_advance_products_type.setText(mStatusType);
        holder.tv_item_advance_products_time.setVisibility(View.VISIBLE);
        // The countdown is started again on each bind so that a recycled row counts down for its
        // new product. getOdds() and getData() must both be non-null here.
        holder.tv_item_advance_products_time.initLeftTime(dataBean.getOdds().getData().getDown_count());

        // A stock of 0 or below shows the badge. The else branch hides it again, because a
        // recycled holder may still show it from an earlier product.
        if (dataBean.getStock() < 1) {
            holder.iv_item_advance_products_sold_out.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_advance_products_sold_out.setVisibility(View.GONE);
        }

        // The listener is attached only if one was set before this bind, and it captures this
        // binding's product id.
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
        return dataList.size();
    }

    class GroupHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_advance_products_name, tv_item_advance_products_type, tv_item_advance_products_price, tv_oldprice;
        private ImageView iv_item_advance_products, iv_item_advance_products_sold_out;
        private RelativeLayout rl_advance_products_layout;
        private CountDownTimerView tv_item_advance_products_time;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);

            tv_oldprice = itemView.findViewById(R.id.tv_oldprice);
            tv_item_advance_products_name = itemView.findViewById(R.id.tv_item_advance_products_name);
            tv_item_advance_products_type = itemView.findViewById(R.id.tv_item_advance_products_type);
            tv_item_advance_products_price = itemView.findViewById(R.id.tv_item_advance_products_price);
            tv_item_advance_products_time = itemView.findViewById(R.id.tv_item_advance_products_time);
            // Registering here, once per holder, is what lets stopTimer reach every countdown view
            // that is still in use.
            timerViews.add(tv_item_advance_products_time);
            iv_item_advance_products = itemView.findViewById(R.id.iv_item_advance_products);
            iv_item_advance_products_sold_out = itemView.findViewById(R.id.iv_item_advance_products_sold_out);
            rl_advance_products_layout = itemView.findViewById(R.id.rl_advance_products_layout);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
