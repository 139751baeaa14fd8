/*
 * Carries three text fields of a coupon record, get_type, due_time and status_name, each read-only
 * after JSON parsing.
 */
package com.lanrirex.smartpark.bean;

public class ShakeCouponBean {
    private String get_type;
    private String due_time;
    private String status_name;

    public String getGet_type() {
        return get_type;
    }

    public String getDue_time() {
        return due_time;
    }

    public String getStatus_name() {
        return status_name;
    }
}
