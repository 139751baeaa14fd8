/*
 * Flattens a list of orders into one mixed list for a multi-type adapter. Each order adds a title
 * bean (type 1), then one count bean per item (type 2), then a bottom bean (type 3). Before these
 * rows are built, a status text is derived from the order's closed flag, paid time, distributor,
 * ship type, ship status and review flag. That text is copied to the title row and to every item
 * row of the same order.
 */
package com.lanrirex.smartpark.util;

import android.text.TextUtils;

import com.lanrirex.smartpark.bean.OrderListBean;
import com.lanrirex.smartpark.bean.OrderListBottomBean;
import com.lanrirex.smartpark.bean.OrderListCountBean;
import com.lanrirex.smartpark.bean.OrderListTitleBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDataHelperUtil {

    /**
     * Output keeps the input order, and an empty list gives an empty result. An order with no
     * items still produces a title row and a bottom row.
     */
    public static List<Object> getDataAfterHandle(List<OrderListBean> list){
        List<Object> listData = new ArrayList<>();
        // Declared outside the loop, but every branch below assigns it, so no text carries over
        // from one order to the next.
        String orderState = "";
        for (int i = 0; i <list.size() ; i++) {
            OrderListBean.ItemsBean.DataBeanX itemsBean = null;
            // Closed overrides every other state, and an empty paid_at means awaiting payment
            // whatever the shipping state.
            if (list.get(i).isClosed()) {
                orderState = "订单取消";
            } else {
                if (TextUtils.isEmpty(list.get(i).getPaid_at())) {
                    orderState = "待付款";
                } else {
                    // For example, paid_at set, distributor_id empty and ship_status 1 give the
                    // paid text for any ship type.
                    if (TextUtils.isEmpty(list.get(i).getDistributor_id()) && (list.get(i).getShip_status() == 1)) {
                        orderState = "已支付";
                    } else {
                        // Ship type 2 uses pickup wording when status is 2; other ship types map
                        // status 1 by distribution_at and status 2 to in-delivery.
                        if (list.get(i).getShip_type() == 2) {
                            if (list.get(i).getShip_status() == 2) {
                                orderState = "待自提";
                            } else if (!list.get(i).isReviewed()) {
                                if (list.get(i).getShip_status() == 3) {
                                    orderState = "已收货";
                                } else if (list.get(i).getShip_status() == 4 ) {
                                    orderState = "配送完成";
                                } else {
                                    // For example, ship type 2, status 1 and a distributor set
                                    // give empty text here, while the other branch falls back to
                                    // the server's ship_status_name.
                                    orderState = "";
                                }
                            } else {
                                orderState = "已评价";
                            }
                        } else {
                            if (list.get(i).getShip_status() == 1) {
                                // Status 1 with no distribution_at means goods are still being
                                // allocated; once it is set, the order awaits shipment.
                                if (TextUtils.isEmpty(list.get(i).getDistribution_at())) {
                                    orderState = "配货中";
                                } else {
                                    orderState = "待发货";
                                }
                            } else if (list.get(i).getShip_status() == 2) {
                                orderState = "配送中";
                            } else if (!list.get(i).isReviewed()) {
                                if (list.get(i).getShip_status() == 3) {
                                    orderState = "已收货";
                                } else if (list.get(i).getShip_status() == 4 ) {
                                    orderState = "配送完成";
                                } else {
                                    orderState = list.get(i).getShip_status_name();
                                }
                            } else {
                                orderState = "已评价";
                            }
                        }
                    }
                }
            }

            OrderListTitleBean orderListTitleBean = new OrderListTitleBean();
            orderListTitleBean.setItemType(1);
            orderListTitleBean.setOrderCode(list.get(i).getNo());
            orderListTitleBean.setOrderState(orderState);
            orderListTitleBean.setOrderClosed(list.get(i).isClosed());
            orderListTitleBean.setRefundStatusName(list.get(i).getRefund_status_name());
            // The store name is read through two nested data wrappers, so an order with no store
            // data throws here.
            orderListTitleBean.setStoreName(list.get(i).getStore().getData().getName());
            listData.add(orderListTitleBean);

            // Each item row carries the order's code, id, ship status and derived text, so the
            // adapter can act on it without looking back at the title row.
            for (int k = 0; k <list.get(i).getItems().getData().size() ; k++) {
                itemsBean = list.get(i).getItems().getData().get(k);
                //设置订单商品项
                OrderListCountBean orderListCountBean = new OrderListCountBean();
                orderListCountBean.setItemType(2);
                orderListCountBean.setOrderCode(list.get(i).getNo());
                orderListCountBean.setOrderId(list.get(i).getId());
                orderListCountBean.setOrderState(list.get(i).getShip_status());
                orderListCountBean.setOrderStateName(orderState);
                // Refund status on this row comes from the item, while the title and bottom rows
                // use the order-level refund fields.
                orderListCountBean.setRefundStatusName(itemsBean.getRefund_status_name());
                orderListCountBean.setGoodsAmount(itemsBean.getAmount());
                orderListCountBean.setGoodsPrice(itemsBean.getPrice());
                orderListCountBean.setGoodsName(itemsBean.getProduct().getData().getName());
                orderListCountBean.setGoodsImage(itemsBean.getProduct().getData().getLogo_image());
                orderListCountBean.setGoodsType(itemsBean.getProduct().getData().getType());
                listData.add(orderListCountBean);
            }
            OrderListBottomBean orderListBottomBean = new OrderListBottomBean();
            orderListBottomBean.setItemType(3);
            orderListBottomBean.setOrderState(list.get(i).getShip_status());
            orderListBottomBean.setOrderCode(list.get(i).getNo());
            orderListBottomBean.setOrderId(list.get(i).getId());
            orderListBottomBean.setFreightAmount(list.get(i).getFreight_amount());
            orderListBottomBean.setGoodsTotalPrice(list.get(i).getTotal_amount());
            orderListBottomBean.setGoodsTotalAmount(list.get(i).getAmount());
            orderListBottomBean.setOrderClosed(list.get(i).isClosed());
            // Receives the raw paid_at string, so a non-empty value means paid, matching the check
            // above.
            orderListBottomBean.setIsPaid(list.get(i).getPaid_at());
            orderListBottomBean.setRefundStatus(list.get(i).getRefund_status());
            orderListBottomBean.setCommentStatus(list.get(i).isReviewed());
            listData.add(orderListBottomBean);

        }
        return listData;
      }
}
