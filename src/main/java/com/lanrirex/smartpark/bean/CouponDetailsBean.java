package com.lanrirex.smartpark.bean;

/**
 * Body of api/coupons/{couponId}: the coupon as the coupon lists give it, plus its description.
 */
public class CouponDetailsBean {

    private String name;
    /**
     * "折扣券" marks a discount coupon (rebate); anything else is an amount coupon (value).
     */
    private String type;
    private String value;
    private String rebate;
    private String min_amount;
    private String due_time;
    private int time_type;
    private int day;
    private int scene;
    private String category_name;
    private String product_name;
    private String description;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getRebate() {
        return rebate;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getDue_time() {
        return due_time;
    }

    public int getTime_type() {
        return time_type;
    }

    public int getDay() {
        return day;
    }

    public int getScene() {
        return scene;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getDescription() {
        return description;
    }
}
