/*
 * Holds one gift package read from JSON: its id, name and position, and its coupons, reached as
 * getCoupon().getData(). Each coupon row keeps only name, min_amount and value, all as Strings.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * A coupon gift package. Its coupons come wrapped as {"coupon":{"data":[...]}}.
 */
public class CouponGiftPackageBean {

    private int id;
    private String name;
    private int position;
    private CouponBean coupon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public static class CouponBean {

        /**
         * Null when the coupon wrapper has no data list, so check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String name;
            private String min_amount;
            private String value;

            public String getName() {
                return name;
            }

            public String getMin_amount() {
                return min_amount;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
