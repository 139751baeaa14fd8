/*
 * Shows after-sale orders as a flat list of mixed beans, where the class of each element picks the
 * row. OrderListTitleBean gives a store header, OrderListCountBean a goods row, and
 * OrderListBottomBean a footer with totals, freight and an optional after-sale button.
 * getItemViewType maps the class to a type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the element back by holder class, so all three must agree. Goods rows
 * report the order id through OnItemClickListener and footer buttons through
 * OnChoiceClickListener. addAll and clearList change the list without notifying, so callers must
 * notify the adapter afterwards.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.lanrirex.smartpark.bean.OrderListBottomBean;
import com.lanrirex.smartpark.bean.OrderListCountBean;
import com.lanrirex.smartpark.bean.OrderListTitleBean;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnChoiceClickListener onChoiceClickListener;
    /**
     * Holds elements of the three bean classes in display order. Positions index it directly, so a
     * header, its goods and its footer appear together only as the caller interleaves them.
     */
    private List<Object> list;

    /**
     * Type ids returned by getItemViewType and tested in onCreateViewHolder; they only need to
     * differ from each other.
     */
    private int ITEM_HEADER = 1;
    private int ITEM_CONTENT = 2;
    private int ITEM_FOOTER = 3;

    public AfterSaleListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 加载下一页数据
     *
     * @param list
     */
    public void addAll(List<Object> list) {
        // Appends the next page after the existing rows, which keeps page order.
        this.list.addAll(list);
    }

    public void clearList() {
        this.list.clear();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is none of the three classes is also given ITEM_CONTENT, the same type
        // as a goods row.
        if (list.get(position) instanceof OrderListTitleBean) {
            return ITEM_HEADER;
        } else if (list.get(position) instanceof OrderListCountBean) {
            return ITEM_CONTENT;
        } else if (list.get(position) instanceof OrderListBottomBean) {
            return ITEM_FOOTER;
        } else {
            return ITEM_CONTENT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEADER) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_order_list_title, parent, false);
            return new MyViewHolderHeader(inflate);
        } else if (viewType == ITEM_CONTENT) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_order_list_goods, parent, false);
            return new MyViewHolderContent(inflate);
        } else if (viewType == ITEM_FOOTER) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_after_sale_list_bottom, parent, false);
            return new MyViewHolderFooter(inflate);
        }
        // getItemViewType only yields the three ids above, so this line is reached only for a
        // viewType that came from somewhere else.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder class rather than the element class works because each holder
        // class is created for exactly one view type.
        if (holder instanceof MyViewHolderHeader) {
            OrderListTitleBean datas = (OrderListTitleBean) list.get(position);
            MyViewHolderHeader mHeader = (MyViewHolderHeader) holder;
            mHeader.tvName.setText(datas.getStoreName());
            mHeader.tvAllOrderItemState.setText(datas.getRefundStatusName());//售后状态

        } else if (holder instanceof MyViewHolderContent) {
            // datas is final and the click listener is set again on every bind, so a recycled row
            // reports the order id of the item bound now.
            final OrderListCountBean datas = (OrderListCountBean) list.get(position);
            Glide.with(context).load(datas.getGoodsImage()).into(((MyViewHolderContent) holder).ivAllOrderItemPic);
            ((MyViewHolderContent) holder).tvAllOrderItemTitle.setText(datas.getGoodsName());
            ((MyViewHolderContent) holder).tvAllOrderItemNum.setText("x" + datas.getGoodsAmount());
            ((MyViewHolderContent) holder).tvAllOrderItemPrice.setText("¥" + datas.getGoodsPrice());
            ((MyViewHolderContent) holder).rlAllOrderItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(datas.getOrderId());
                }
            });
            // The status line shows the refund status name only when it contains "退款" (refund).
            // Empty or other names clear the view, so a recycled row does not keep an earlier
            // item's text.
            if (!TextUtils.isEmpty(datas.getRefundStatusName())) {
                if (datas.getRefundStatusName().contains("退款")) {
                    ((MyViewHolderContent) holder).tvStatus.setText(datas.getRefundStatusName());
                } else {
                    ((MyViewHolderContent) holder).tvStatus.setText("");
                }
            } else {
                ((MyViewHolderContent) holder).tvStatus.setText("");
            }

        } else if (holder instanceof MyViewHolderFooter) {
            // Footer amounts are shown as received, with currency, freight and count wording added
            // around them.
            final OrderListBottomBean datas = (OrderListBottomBean) list.get(position);
            ((MyViewHolderFooter) holder).tvAllOrderTotalPrice.setText("合计:￥" + datas.getGoodsTotalPrice());
            ((MyViewHolderFooter) holder).tv_store_goods_freight.setText("(运费:￥" + datas.getFreightAmount() + ")");
            ((MyViewHolderFooter) holder).tvAllOrderTotalNum.setText("共有" + datas.getGoodsTotalAmount() + "件商品");
            // Only refund status 2 shows the after-sale button and gives it a listener. Other
            // values hide it, which also resets recycled footers.
            if (datas.getRefundStatus() == 2) {
                ((MyViewHolderFooter) holder).btn_apply_after_sale.setVisibility(View.VISIBLE);
                ((MyViewHolderFooter) holder).btn_apply_after_sale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChoiceClickListener.OnChoiceClick(datas.getOrderId());
                    }
                });
            } else {
                ((MyViewHolderFooter) holder).btn_apply_after_sale.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header row holding the store name and the after-sale state text.
     */
    public class MyViewHolderHeader extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvAllOrderItemState;

        public MyViewHolderHeader(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_store_name);
            tvAllOrderItemState = itemView.findViewById(R.id.tv_store_state);
        }
    }

    /**
     * Goods row with image, name, quantity, unit price and a refund status line;
     * rlAllOrderItemLayout is the click target.
     */
    public class MyViewHolderContent extends RecyclerView.ViewHolder {
        private RelativeLayout rlAllOrderItemLayout;
        private ImageView ivAllOrderItemPic;
        private TextView tvAllOrderItemTitle;
        private TextView tvAllOrderItemNum;
        private TextView tvAllOrderItemPrice;
        private TextView tvStatus;

        public MyViewHolderContent(@NonNull View itemView) {
            super(itemView);
            rlAllOrderItemLayout = itemView.findViewById(R.id.rl_order_goods);
            ivAllOrderItemPic = itemView.findViewById(R.id.iv_item_order_goods_image);
            tvAllOrderItemTitle = itemView.findViewById(R.id.tv_item_order_goods_name);
            tvAllOrderItemPrice = itemView.findViewById(R.id.tv_item_order_price);
            tvAllOrderItemNum = itemView.findViewById(R.id.tv_item_order_goods_num);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Footer row with total count, total price, freight and the after-sale button, which is a
     * TextView.
     */
    public class MyViewHolderFooter extends RecyclerView.ViewHolder {
        private TextView tvAllOrderTotalNum;
        private TextView tvAllOrderTotalPrice;
        private TextView tv_store_goods_freight;
        private TextView btn_apply_after_sale;

        public MyViewHolderFooter(@NonNull View itemView) {
            super(itemView);
            btn_apply_after_sale = itemView.findViewById(R.id.btn_apply_after_sale);
            tvAllOrderTotalNum = itemView.findViewById(R.id.tv_store_goods_number);
            tvAllOrderTotalPrice = itemView.findViewById(R.id.tv_store_total_price);
            tv_store_goods_freight = itemView.findViewById(R.id.tv_store_goods_freight);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int ID);
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public interface OnChoiceClickListener {
        void OnChoiceClick(int ID);
    }
}
