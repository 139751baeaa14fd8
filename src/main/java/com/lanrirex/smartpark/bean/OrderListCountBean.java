/*
 * Mutable row model for a goods line of the order list, filled through setters rather than from
 * JSON. It copies order-level facts onto every goods row: code, id, state and its name, and refund
 * name. Each goods row therefore carries them without reference to its title row. The goods fields
 * hold a count, a text price, a name, an image and an int type.
 */
package com.lanrirex.smartpark.bean;

/**
 * Goods row of the order list, built in OrderDataHelperUtil. product_name is never set there,
 * so the adapters fall back to goodsName.
 */
public class OrderListCountBean {
    private int itemType;
    private String orderCode;
    private int orderId;
    /**
     * Numeric state, kept beside orderStateName, its text form.
     */
    private int orderState;
    private String orderStateName;
    private String refundStatusName;
    /**
     * goodsAmount is an int count and goodsPrice stays text: goodsAmount 2 at "9.90" gives a row
     * total of 19.8 after parsing.
     */
    private int goodsAmount;
    private String goodsPrice;
    private String goodsName;
    private String goodsImage;
    /**
     * An int goods code set by the builder, with no meaning defined in this class.
     */
    private int goodsType;
    private String product_name;

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public String getRefundStatusName() {
        return refundStatusName;
    }

    public void setRefundStatusName(String refundStatusName) {
        this.refundStatusName = refundStatusName;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getProduct_name() {
        return product_name;
    }
}
