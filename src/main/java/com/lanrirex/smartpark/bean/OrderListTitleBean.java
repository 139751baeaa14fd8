/*
 * Mutable header row of the order list, set field by field: order code, state as text, a closed
 * flag, refund label and store name.
 */
package com.lanrirex.smartpark.bean;

/**
 * Title row of the order list, built in OrderDataHelperUtil.
 */
public class OrderListTitleBean {
    private int itemType;
    private String orderCode;
    /**
     * State here is a string, whereas the goods row keeps an int orderState plus a name.
     */
    private String orderState;
    /**
     * Stays false unless setOrderClosed(true) is called.
     */
    private boolean orderClosed;
    private String refundStatusName;
    /**
     * Store name text copied onto the header, one per order.
     */
    private String storeName;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderClosed(boolean orderClosed) {
        this.orderClosed = orderClosed;
    }

    public String getRefundStatusName() {
        return refundStatusName;
    }

    public void setRefundStatusName(String refundStatusName) {
        this.refundStatusName = refundStatusName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
