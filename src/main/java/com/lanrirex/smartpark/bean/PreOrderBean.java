/*
 * Holds a pre-order price breakdown in which the product, coupon and freight amounts are doubles
 * while the member discount is a String, each kept by a plain getter and setter.
 */
package com.lanrirex.smartpark.bean;

/**
 * 说明：预购物数据
 */
public class PreOrderBean {

    private double productAmount;
    private double couponAmount;
    /**
     * Unlike its neighbours this amount is text, so it must be parsed before being combined with
     * the double fields, and it is null rather than 0 when unset.
     */
    private String memberDiscountAmount;
    private double freightAmount;


    public double getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getMemberDiscountAmount() {
        return memberDiscountAmount;
    }

    public void setMemberDiscountAmount(String memberDiscountAmount) {
        this.memberDiscountAmount = memberDiscountAmount;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }
}
