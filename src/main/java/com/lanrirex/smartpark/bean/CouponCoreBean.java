/*
 * Holds one coupon as the coupon lists return it: its ids, name and type, the amount fields, the
 * validity fields time_type, due_time and day, its limits and the linked category or product. Only
 * getters exist, so every value comes from the JSON.
 */
package com.lanrirex.smartpark.bean;

public class CouponCoreBean {

    private int id;
    private int pivot_id;
    private String name;
    /**
     * "折扣券" marks a discount coupon (rebate); anything else is an amount coupon (value).
     */
    private String type;
    private String value;
    private String rebate;
    /**
     * value, rebate and min_amount are Strings, so they keep the reply's exact text instead of a
     * rounded double.
     */
    private String min_amount;
    private String due_time;
    private int time_type;
    private int day;
    private int max;
    private int scene;
    private int coupon_status;
    private String category_name;
    /**
     * The product fields stay 0 or null when the reply leaves them out.
     */
    private int product_id;
    private String product_name;

    public int getId() {
        return id;
    }

    public int getPivot_id() {
        return pivot_id;
    }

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

    public int getMax() {
        return max;
    }

    public int getScene() {
        return scene;
    }

    public int getCoupon_status() {
        return coupon_status;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }
}
