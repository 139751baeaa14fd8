/*
 * Shows a list of coupon records as RecyclerView rows, each inflated from item_user_coupon_page.
 * Each row shows the name, the expiry, the minimum spend and either a discount rate or an amount
 * in yuan, chosen by the record's type text. The caller fills the list with addAll and sets type
 * and the two listener interfaces. Taps on the row, on the use area and on the code label go to
 * those listeners along with fields of the record last bound to that row.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.CouponCoreBean;

import java.util.ArrayList;
import java.util.List;

public class UserCorePageAdapter extends RecyclerView.Adapter<UserCorePageAdapter.ViewHolder> {

    private Context context;
    private List<CouponCoreBean> list;
    /**
     * Picks whether the use area shows: only 1 shows it, and any other value, including the
     * default 0, hides it.
     */
    private int type;

    public void setType(int type){
        this.type = type;
    }

    public UserCorePageAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Only appends and sends no change notice, so rows stay the same until the caller notifies the
     * adapter, unlike clearList.
     */
    public void addAll(List<CouponCoreBean> data) {
        list.addAll(data);
    }

    /**
     * Empties the list and tells RecyclerView to redraw all rows.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_coupon_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listeners below capture it; holders are recycled and every bind
        // replaces their listeners, so a tap always reports the record last bound to that row.
        final CouponCoreBean dataBean = list.get(position);
        holder.tv_item_user_coupon_name.setText(dataBean.getName());
        holder.tv_item_user_coupon_end_time.setText("失效时间:" + dataBean.getDue_time());
        holder.tv_item_user_coupon_condition.setText("满" + dataBean.getMin_amount() + "可用");
        // Only the exact text 折扣券 shows the rebate, e.g. rebate 8 gives "8折"; every other type,
        // null included, shows the value after ￥.
        if("折扣券".equals(dataBean.getType())){
            holder.tv_item_user_coupon_price.setText(dataBean.getRebate() + "折");
        }else {
            holder.tv_item_user_coupon_price.setText("￥" + dataBean.getValue());
        }

        // INVISIBLE rather than GONE, so the use area keeps its space and rows of both kinds have
        // the same layout.
        if(type == 1){
            holder.ll_item_user_coupon_use.setVisibility(View.VISIBLE);
        }else {
            holder.ll_item_user_coupon_use.setVisibility(View.INVISIBLE);
        }

        if (holder.ll_item_user_coupon_use != null) {
            holder.ll_item_user_coupon_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes scene, the id as a string, category name, product id and product
                    // name, in the order OnButtonClick declares them.
                    onButtonClickListener.OnButtonClick(dataBean.getScene(), String.valueOf(dataBean.getId()),
                            dataBean.getCategory_name(), dataBean.getProduct_id(), dataBean.getProduct_name());
                }
            });
        }

        holder.ll_item_user_coupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments map in order to OnItemClick's id, allowTotal, price and couponID.
                onItemClickListener.OnItemClick(dataBean.getPivot_id(), dataBean.getMin_amount(), dataBean.getValue(), dataBean.getId());
            }
        });


        // Scene 1 removes the code label from the layout (GONE); any other scene shows it.
        if (dataBean.getScene() == 1) {
            holder.tv_code.setVisibility(View.GONE);
        } else {
            holder.tv_code.setVisibility(View.VISIBLE);
        }
        
        holder.tv_code.setOnClickListener(v -> {
            // Code taps are reported only when a button listener is set; they pass the coupon
            // status and the pivot id as a string.
            if(onButtonClickListener!=null){
                onButtonClickListener.onCodeClick(dataBean.getCoupon_status(),String.valueOf(dataBean.getPivot_id()));
            }
        });
        
    }

    @Override
    public int getItemCount() {
        // Counts 0 rows if the list is null.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does no further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_user_coupon_name, tv_coupon_use_button, tv_item_user_coupon_condition, tv_item_user_coupon_price,
                tv_item_user_coupon_end_time,tv_code;
        private LinearLayout ll_item_user_coupon_use, ll_item_user_coupon_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_user_coupon_name = itemView.findViewById(R.id.tv_item_user_coupon_name);
            tv_coupon_use_button = itemView.findViewById(R.id.tv_coupon_use_button);
            tv_item_user_coupon_condition = itemView.findViewById(R.id.tv_item_user_coupon_condition);
            tv_item_user_coupon_price = itemView.findViewById(R.id.tv_item_user_coupon_price);
            tv_item_user_coupon_end_time = itemView.findViewById(R.id.tv_item_user_coupon_end_time);
            ll_item_user_coupon_use = itemView.findViewById(R.id.ll_item_user_coupon_use);
            ll_item_user_coupon_layout = itemView.findViewById(R.id.ll_item_user_coupon_layout);
            tv_code = itemView.findViewById(R.id.tv_code);
        }
    }

    /**
     * item 监听
     */
    public interface OnItemClickListener {
        /**
         * allowTotal and price get the record's minimum amount and value as strings.
         */
        void OnItemClick(int id, String allowTotal, String price, int couponID);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * item 子控件 button 监听
     */
    public interface OnButtonClickListener {
        void OnButtonClick(int scene,String user_coupon_id,String category_name,int product_id,String item_name);
        void onCodeClick(int couponStatus,String coupon_id);//条形码展示监听
    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
