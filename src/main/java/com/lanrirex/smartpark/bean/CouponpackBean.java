/*
 * Holds one coupon pack entry read from JSON: its id, image and position.
 */
package com.lanrirex.smartpark.bean;

public class CouponpackBean {

    private int id;
    private String image;
    private int position;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }
}
