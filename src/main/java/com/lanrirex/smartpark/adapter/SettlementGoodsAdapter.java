/*
 * Shows the goods of a settlement order as a list, one row per SettlementParcelableBean. The
 * caller fills the private list through addAll or empties it with clearList. RecyclerView then
 * asks onCreateViewHolder for rows, and onBindViewHolder fills each row from the bean at its
 * position. Neither list method notifies the view, so the caller must trigger a refresh after
 * changing the data.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

public class SettlementGoodsAdapter extends RecyclerView.Adapter<SettlementGoodsAdapter.ViewHolder> {

    /**
     * Used both to inflate each row layout and as the owner of every Glide image request.
     */
    private Context context;
    private List<SettlementParcelableBean> list;

    public SettlementGoodsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Replaces the held items with the given entries. clear runs before addAll, so calling this
     * twice with the same three beans still leaves three rows, not six. The caller's list is
     * copied into the adapter's own list, so later edits to it are not seen here.
     */
    public void addAll(List<SettlementParcelableBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void clearList() {
        this.list.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_settlement_goods, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SettlementParcelableBean bean = list.get(position);
        holder.tv_item_settlement_name.setText(bean.getProductName());
        holder.tv_item_settlement_number.setText("x" + bean.getProductAmount());
        // Type 2 rows show a points price with the cash price struck through beside it. For
        // example, integral 100 and price 9.9 give "100积分/" then a struck "￥9.9". Every other type
        // hides that second view and shows only the cash price.
        if (bean.getProductsType() == 2) {
            holder.tv_item_settlement_price.setText(bean.getIntegralNum() + "积分/");
            holder.tv_item_settlement_integral.setVisibility(View.VISIBLE);
            // The strike flag is OR-ed into the paint and never cleared; a recycled holder keeps
            // it, but the else branch hides this view for rows that are not type 2.
            holder.tv_item_settlement_integral.getPaint().setFlags(holder.tv_item_settlement_integral.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_item_settlement_integral.setText("￥" + bean.getProductPrice());
        } else {
            holder.tv_item_settlement_integral.setVisibility(View.GONE);
            holder.tv_item_settlement_price.setText("￥" + bean.getProductPrice());
        }

        // An empty specification name falls back to the default label instead of showing a bare
        // prefix.
        if (JudgeUtil.isEmpty(bean.getStandardsNmae())) {
            holder.tv_item_settlement_weight.setText("规格分类: " + "默认");
        } else {
            holder.tv_item_settlement_weight.setText("规格分类:" + bean.getStandardsNmae());
        }
        // The coupon marker is shown only when is_coupon is exactly 0 and hidden for any other
        // value. Setting visibility in both branches resets holders reused from earlier rows.
        if (bean.getIs_coupon() == 0) {
            holder.tv_coupon.setVisibility(View.VISIBLE);
        } else {
            holder.tv_coupon.setVisibility(View.GONE);
        }
        Glide.with(context).load(bean.getProductImage()).into(holder.iv_item_settlement);

    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although the constructor always creates one.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_item_settlement;
        private TextView tv_item_settlement_name;
        private TextView tv_item_settlement_weight;
        private TextView tv_item_settlement_count;
        private TextView tv_item_settlement_price;
        private TextView tv_item_settlement_number;
        private TextView tv_item_settlement_integral;
        private TextView tv_coupon;


        /**
         * Finds each child once per inflated row, so binding does not repeat the lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_coupon = itemView.findViewById(R.id.tv_coupon);
            iv_item_settlement = itemView.findViewById(R.id.iv_item_settlement);
            tv_item_settlement_name = itemView.findViewById(R.id.tv_item_settlement_name);
            tv_item_settlement_weight = itemView.findViewById(R.id.tv_item_settlement_weight);
            tv_item_settlement_count = itemView.findViewById(R.id.tv_item_settlement_count);
            tv_item_settlement_price = itemView.findViewById(R.id.tv_item_settlement_price);
            tv_item_settlement_number = itemView.findViewById(R.id.tv_item_settlement_number);
            tv_item_settlement_integral = itemView.findViewById(R.id.tv_item_settlement_integral);
        }
    }


}
