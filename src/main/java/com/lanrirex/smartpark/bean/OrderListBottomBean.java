/*
 * Holds the values for one order's summary: status flags, identifiers and totals, each kept by a
 * plain getter and setter pair with nothing computed between them. The status values differ in
 * type: the closed and comment status are booleans, the refund and order state are ints, and the
 * paid value is a String, so each must be compared in its own form. Fields declared between
 * methods still belong to the same instance, and their placement has no effect.
 */
package com.lanrirex.smartpark.bean;

public class OrderListBottomBean {

    private boolean commentStatus;

    /**
     * Its accessors are isOrderClosed and setOrderClosed, so under JavaBeans naming the property
     * is orderClosed, not isOrderClosed.
     */
    private boolean isOrderClosed;
    private int itemType;
    private String orderCode;
    private int orderId;
    private String isPaid;

    public boolean isCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(boolean commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    private int refundStatus;

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public boolean isOrderClosed() {
        return isOrderClosed;
    }

    public void setOrderClosed(boolean orderClosed) {
        isOrderClosed = orderClosed;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    private int orderState;


    /**
     * The goods count is an int while the goods total and freight are Strings, so adding freight
     * to the total needs both parsed first.
     */
    private int goodsTotalAmount;
    private String goodsTotalPrice;
    private String freightAmount;

    public int getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public void setGoodsTotalAmount(int goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }
}
