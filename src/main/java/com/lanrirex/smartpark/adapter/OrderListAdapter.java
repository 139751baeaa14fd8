/*
 * Renders an order list in a RecyclerView from one flat list that mixes three bean classes:
 * OrderListTitleBean rows (store name and state), OrderListCountBean rows (one product each) and
 * OrderListBottomBean rows (totals and action buttons). getItemViewType maps each element's class
 * to a view type, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * then picks its branch from the holder's class, so all three methods must agree on the
 * type-to-holder pairing. Taps go to listener interfaces that the host sets through the setters,
 * except the pay button, which starts CashierPageActivity itself. Neither addAll nor clearList
 * notifies the RecyclerView.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.CashierPageActivity;
import com.lanrirex.smartpark.bean.OrderListBottomBean;
import com.lanrirex.smartpark.bean.OrderListCountBean;
import com.lanrirex.smartpark.bean.OrderListTitleBean;

import java.util.ArrayList;
import java.util.List;

//多种条目的Adapter，必须拼接多种不同的数据类，要设置多种条目的类型，多种条目的类型通过getItemViewType方法设置
//创建不同类型的条目的viewHolder，必须判断条目的类型，通过判断条目的类型来创建不同的viewHolder,通过onCreateViewHolder方法设置
//获取不同类型的viewHolder，绑定数据，必须判断RecyclerView条目的类型，通过判断RecyclerView条目的类型来绑定数据，通过onBindViewHolder方法设置

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //设置点击监听回调接口
    private OnItemClickListener onItemClickListener;
    /**
     * Each listener is read only inside a click handler, at tap time, so it has to be set before
     * the user can tap the matching row or button.
     */
    private OnChoiceClickListener onChoiceClickListener;
    private OnReceivingClickListener onReceivingClickListener;
    private OnRefundClickListener onRefundgClickListener;
    private OnEvaluateClickListener onEvaluateClickListener;
    private OnAlreadyClickListener onAlreadyClickListener;

    private Context context;
    private List<Object> list;//订单的所有条目的数据的集合

    //订单的条目的3种类型
    private int ITEM_HEADER = 1;//标题
    /**
     * These view type ids are read both by getItemViewType and by onCreateViewHolder, so they only
     * need to be distinct from one another.
     */
    private int ITEM_CONTENT = 2;//内容
    private int ITEM_FOOTER = 3;//底部（实际付款和几件商品）

    /**
     * Holds the label for the content row being bound. onBindViewHolder resets it to null before
     * each content bind, so a label from an earlier row cannot carry over to a row whose goods
     * type is unknown.
     */
    private String productType;

    public OrderListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    //设置数据
    public void addAll(List<Object> list) {
        // Copies the element references into the adapter's own list, so later changes to the
        // caller's list do not affect it. No notify call is made, so the view refreshes only when
        // the caller notifies.
        this.list.addAll(list);
    }

    public void clearList() {
        // As with addAll, the list is emptied in place and no change notification is sent from
        // here.
        list.clear();
    }

    //接收activity的点击监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public void setOnReceivingClickListener(OnReceivingClickListener onReceivingClickListener) {
        this.onReceivingClickListener = onReceivingClickListener;
    }

    public void setOnRefundListAdapter(OnRefundClickListener onRefundgClickListener) {
        this.onRefundgClickListener = onRefundgClickListener;
    }

    public void setOnEvaluateListAdapter(OnEvaluateClickListener onEvaluateClickListener) {
        this.onEvaluateClickListener = onEvaluateClickListener;
    }

    public void setOnAlreadyListAdapter(OnAlreadyClickListener onAlreadyClickListener) {
        this.onAlreadyClickListener = onAlreadyClickListener;
    }

    //根据具体的item创建不同布局的viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the three ids defined above reach this
        // method.
        if (viewType == ITEM_HEADER) {//如果是标题
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_title, parent, false);
            return new MyViewHolderHeader(view);
        } else if (viewType == ITEM_CONTENT) {//如果是内容
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_goods, parent, false);
            return new MyViewHolderContent(view);
        } else if (viewType == ITEM_FOOTER) {//如果是底部
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_bottom, parent, false);
            return new MyViewHolderFooter(view);
        }
        return null;
    }

    //根据条目的类型绑定不同的viewholder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder class works because each holder class is created for exactly
        // one view type. The cast of list.get(position) relies on getItemViewType having mapped
        // that element to the same type.
        if (holder instanceof MyViewHolderHeader) {//如果是标题
            OrderListTitleBean bean = (OrderListTitleBean) list.get(position);
            //item的title
            ((MyViewHolderHeader) holder).tv_store_name.setText(bean.getStoreName());
            ((MyViewHolderHeader) holder).tvAllOrderItemState.setText(bean.getOrderState());

        } else if (holder instanceof MyViewHolderContent) {//如果是内容
            // Every field of a content row is written on each bind, because the holder may be
            // recycled from another row. For example, the name shows product_name when it is
            // non-empty and otherwise falls back to goodsName. The refund text is cleared when the
            // status name is empty or does not contain "退款".
            OrderListCountBean datas = (OrderListCountBean) list.get(position);

            //图片
            RequestBuilder<Drawable> thumbnail = Glide.with(context)
                    .load(datas.getGoodsImage());

            // Glide ties the request to the ImageView, so rebinding a recycled holder replaces
            // that view's earlier image request instead of letting it finish into the wrong row.
            thumbnail.into(((MyViewHolderContent) holder).ivAllOrderItemPic);

            //如果为空，设置商品名称
            if (TextUtils.isEmpty(datas.getProduct_name())) {
                //商品名称
                ((MyViewHolderContent) holder).tvAllOrderItemTitle.setText(datas.getGoodsName());
            } else {
                //商品名称
                ((MyViewHolderContent) holder).tvAllOrderItemTitle.setText(datas.getProduct_name());
            }

            //商品类型，未知类型不显示
            productType = null;
            // goodsType values 1 to 7 each map to a fixed label. Any other value, such as 0 or 8,
            // leaves productType null.
            if (datas.getGoodsType() == 1) {
                productType = "普通商品";
            } else if (datas.getGoodsType() == 2) {
                productType = "积分商品";
            } else if (datas.getGoodsType() == 3) {
                productType = "秒杀商品";
            } else if (datas.getGoodsType() == 4) {
                productType = "拼团商品";
            } else if (datas.getGoodsType() == 5) {
                productType = "预售商品";
            } else if (datas.getGoodsType() == 6) {
                productType = "团购商品";
            } else if (datas.getGoodsType() == 7) {
                productType = "特惠商品";
            }

            // A null label hides the tag with INVISIBLE rather than GONE, so the tag keeps its
            // space and the rest of the row does not shift. The other branch sets VISIBLE again
            // because a recycled holder may still be INVISIBLE.
            if (TextUtils.isEmpty(productType)) {
                ((MyViewHolderContent) holder).tv_item_order_goods_type.setVisibility(View.INVISIBLE);
            } else {
                //商品类型
                ((MyViewHolderContent) holder).tv_item_order_goods_type.setVisibility(View.VISIBLE);
                ((MyViewHolderContent) holder).tv_item_order_goods_type.setText(productType);
            }

            //商品数量
            ((MyViewHolderContent) holder).tvAllOrderItemNum.setText("x" + datas.getGoodsAmount());
            //商品单价
            ((MyViewHolderContent) holder).tvAllOrderItemPrice.setText("¥" + datas.getGoodsPrice());

            //点击商品
            ((MyViewHolderContent) holder).rlAllOrderItemLayout.setOnClickListener(new View.OnClickListener() {
                // The handler captures this row's bean, so a tap reports that product's order id
                // and order state name. Each bind replaces the listener, so a recycled row never
                // reports the order it showed before.
                @Override
                public void onClick(View v) {
                    //接口回调
                    onChoiceClickListener.OnChoiceClick(datas.getOrderId(), datas.getOrderStateName());
                }
            });

            //设置商品的退货的状态
            if (!TextUtils.isEmpty(datas.getRefundStatusName()) && datas.getRefundStatusName().contains("退款")) {
                //商品退款状态
                ((MyViewHolderContent) holder).tvStatus.setText(datas.getRefundStatusName());//订单列表标示退货的信息
            } else {
                ((MyViewHolderContent) holder).tvStatus.setText("");
            }

        } else if (holder instanceof MyViewHolderFooter) {//如果是底部
            // Each footer branch sets the visibility of all five action buttons, because holders
            // are recycled. Any non-null isPaid counts as paid. Then orderState 1 hides all
            // buttons, 2 or 4 shows only confirm receipt, 3 shows evaluate or already-evaluated,
            // and any other state hides all. Unpaid orders show pay and cancel. The closed-order
            // check runs last and hides pay and cancel whatever came before, so it must stay after
            // the paid/unpaid block.
            OrderListBottomBean datas = (OrderListBottomBean) list.get(position);

            //商品的合计金额
            ((MyViewHolderFooter) holder).tvAllOrderTotalPrice.setText("合计:￥" + datas.getGoodsTotalPrice());

            //店铺的运费
            ((MyViewHolderFooter) holder).tv_store_goods_freight.setText("(运费:￥" + datas.getFreightAmount() + ")");

            //商品数量
            ((MyViewHolderFooter) holder).tvAllOrderTotalNum.setText("共有" + datas.getGoodsTotalAmount() + "件商品");

            //商品的合计金额
            ((MyViewHolderFooter) holder).tvAllOrderTotalPrice.setText("合计:￥" + datas.getGoodsTotalPrice());

            //如果是已付款，显示已付款的UI
            if (datas.getIsPaid() != null) {
                //待发货
                if (datas.getOrderState() == 1) {
                    ((MyViewHolderFooter) holder).btn_order_payment.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_order_state.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_order_receiving_goods.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_product_evaluate.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_product_already_evaluate.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_order_state.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //接口回调
                            onItemClickListener.OnItemClick(datas.getOrderId());
                        }
                    });
                } else if (datas.getOrderState() == 2 || datas.getOrderState() == 4) {//待收货/部分发货
                    ((MyViewHolderFooter) holder).btn_order_payment.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_order_state.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_order_receiving_goods.setVisibility(View.VISIBLE);
                    ((MyViewHolderFooter) holder).btn_product_already_evaluate.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_product_evaluate.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_order_receiving_goods.setOnClickListener(new View.OnClickListener() {
                        // Confirm receipt passes this footer's order id to the receiving listener.
                        @Override
                        public void onClick(View v) {
                            //接口回调
                            onReceivingClickListener.onReceivingClick(datas.getOrderId());
                        }
                    });
                } else if (datas.getOrderState() == 3) {//待评价
                    ((MyViewHolderFooter) holder).btn_order_payment.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_order_state.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_order_receiving_goods.setVisibility(View.GONE);
                    // A true commentStatus means the order already has a review, so only the
                    // already-evaluated button shows; otherwise only the evaluate button shows.
                    // Each button gets its own listener carrying this order's id.
                    if (datas.isCommentStatus()) {//已评价
                        ((MyViewHolderFooter) holder).btn_product_already_evaluate.setVisibility(View.VISIBLE);
                        ((MyViewHolderFooter) holder).btn_product_evaluate.setVisibility(View.GONE);
                        ((MyViewHolderFooter) holder).btn_product_already_evaluate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //接口回调
                                onAlreadyClickListener.onAlreadyClick(datas.getOrderId());
                            }
                        });
                    } else {//未评价
                        ((MyViewHolderFooter) holder).btn_product_already_evaluate.setVisibility(View.GONE);
                        ((MyViewHolderFooter) holder).btn_product_evaluate.setVisibility(View.VISIBLE);
                        ((MyViewHolderFooter) holder).btn_product_evaluate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //接口回调
                                onEvaluateClickListener.onEvaluateClick(datas.getOrderId());
                            }
                        });

                    }
                } else {
                    ((MyViewHolderFooter) holder).btn_order_payment.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_order_state.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_order_receiving_goods.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_product_evaluate.setVisibility(View.GONE);
                    ((MyViewHolderFooter) holder).btn_product_already_evaluate.setVisibility(View.GONE);
                }
            } else {//如果是未付款

                //显示未付款的UI

                ((MyViewHolderFooter) holder).btn_order_payment.setVisibility(View.VISIBLE);
                ((MyViewHolderFooter) holder).btn_order_state.setVisibility(View.VISIBLE);
                ((MyViewHolderFooter) holder).btn_order_receiving_goods.setVisibility(View.GONE);
                ((MyViewHolderFooter) holder).btn_product_already_evaluate.setVisibility(View.GONE);
                ((MyViewHolderFooter) holder).btn_product_evaluate.setVisibility(View.GONE);

                //取消订单
                ((MyViewHolderFooter) holder).btn_order_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //接口回调
                        onItemClickListener.OnItemClick(datas.getOrderId());
                    }
                });

                //支付订单
                ((MyViewHolderFooter) holder).btn_order_payment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pay button skips the listener interfaces and opens the cashier
                        // screen directly, using the Context given to the constructor and this
                        // order's id.
                        Intent intent = new Intent(context, CashierPageActivity.class);
                        //订单结算
                        intent.putExtra("settlementOrderId", datas.getOrderId());
                        intent.putExtra("isOrderList", true);//从订单列表跳转
                        context.startActivity(intent);
                    }
                });
            }


            //如果是订单已关闭
            if (datas.isOrderClosed()) {
                //订单关闭
                ((MyViewHolderFooter) holder).btn_order_payment.setVisibility(View.GONE);
                ((MyViewHolderFooter) holder).btn_order_state.setVisibility(View.GONE);
            }
        }
    }

    //判断条目的类型
    @Override
    public int getItemViewType(int position) {
        // The element's class alone decides the row type, and list order alone decides where
        // headers, products and footers appear. The caller therefore has to put the beans in the
        // list in the order they should be displayed.
        if (list.get(position) instanceof OrderListTitleBean) {//如果是标题
            return ITEM_HEADER;
        } else if (list.get(position) instanceof OrderListCountBean) {//如果是内容
            return ITEM_CONTENT;
        } else if (list.get(position) instanceof OrderListBottomBean) {//如果是底部
            return ITEM_FOOTER;
        }
        // Objects of any other class are reported as content rows.
        return ITEM_CONTENT;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //标题的条目item的viewHolder
    public class MyViewHolderHeader extends RecyclerView.ViewHolder {
        //订单标题条目的订单状态
        private TextView tvAllOrderItemState;
        //店铺名称
        private TextView tv_store_name;

        /**
         * Looks up the state and store-name views once per inflated item, so binding only sets
         * text.
         */
        public MyViewHolderHeader(View view) {
            super(view);
            tvAllOrderItemState = view.findViewById(R.id.tv_store_state);
            tv_store_name = view.findViewById(R.id.tv_store_name);
        }
    }

    //内容的条目item 的viewHolder
    public class MyViewHolderContent extends RecyclerView.ViewHolder {
        //点击商品的条目的整个RelativeLayout
        private RelativeLayout rlAllOrderItemLayout;
        //订单的图片
        private ImageView ivAllOrderItemPic;
        //订单内容条目的名字
        private TextView tvAllOrderItemTitle;
        //订单内容条目的商品类型
        private TextView tv_item_order_goods_type;
        //订单内容条目的商品价格
        private TextView tvAllOrderItemPrice;
        //订单内容条目的商品数量
        private TextView tvAllOrderItemNum;
        //商品是否退货/退款 状态
        private TextView tvStatus;


        /**
         * Each id is looked up once in the inflated item_order_list_goods view and cached for
         * every later bind of this holder.
         */
        public MyViewHolderContent(View view) {
            super(view);
            rlAllOrderItemLayout = view.findViewById(R.id.rl_order_goods);
            ivAllOrderItemPic = view.findViewById(R.id.iv_item_order_goods_image);
            tvAllOrderItemTitle = view.findViewById(R.id.tv_item_order_goods_name);
            tvAllOrderItemPrice = view.findViewById(R.id.tv_item_order_price);
            tvAllOrderItemNum = view.findViewById(R.id.tv_item_order_goods_num);
            tv_item_order_goods_type = view.findViewById(R.id.tv_item_order_goods_type);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }

    //底部的条目item 的viewHolder
    public class MyViewHolderFooter extends RecyclerView.ViewHolder {
        //待评价
        private TextView btn_product_evaluate;
        //已评价
        private TextView btn_product_already_evaluate;
        //商品数量
        private TextView tvAllOrderTotalNum;
        //合计
        private TextView tvAllOrderTotalPrice;
        //支付
        private TextView btn_order_payment;
        //取消订单
        private TextView btn_order_state;
        //确认收货
        private TextView btn_order_receiving_goods;
        //店铺的运费
        private TextView tv_store_goods_freight;

        /**
         * The pay, cancel, confirm, evaluate and already-evaluated views are TextViews that act as
         * buttons through the click listeners set in onBindViewHolder.
         */
        public MyViewHolderFooter(View view) {
            super(view);
            btn_product_evaluate = view.findViewById(R.id.btn_product_evaluate);
            btn_product_already_evaluate = view.findViewById(R.id.btn_product_already_evaluate);
            tvAllOrderTotalNum = view.findViewById(R.id.tv_store_goods_number);
            tvAllOrderTotalPrice = view.findViewById(R.id.tv_store_total_price);
            btn_order_payment = view.findViewById(R.id.btn_order_payment);
            btn_order_state = view.findViewById(R.id.btn_order_state);
            btn_order_receiving_goods = view.findViewById(R.id.btn_order_receiving_goods);
            tv_store_goods_freight = view.findViewById(R.id.tv_store_goods_freight);
        }
    }

    //设置点击监听的接口
    public interface OnItemClickListener {
        /**
         * Called with the footer's order id from the cancel button.
         */
        void OnItemClick(int position);
    }

    public interface OnChoiceClickListener {
        /**
         * Receives the tapped product's order id and its order state name.
         */
        void OnChoiceClick(int orderId, String orderStateName);
    }

    public interface OnReceivingClickListener {
        void onReceivingClick(int orderId);
    }

    public interface OnRefundClickListener {
        void onRefundClick(int orderId);
    }

    public interface OnEvaluateClickListener {
        void onEvaluateClick(int orderId);
    }

    public interface OnAlreadyClickListener {
        void onAlreadyClick(int orderId);
    }
}
