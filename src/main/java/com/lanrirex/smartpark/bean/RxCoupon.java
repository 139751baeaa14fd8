/*
 * Carries one boolean flag that only the constructor sets; the no-argument form leaves it false.
 */
package com.lanrirex.smartpark.bean;

/**
 * 说明：优惠券地址
 */
public class RxCoupon {

    private boolean isAddress;

    public boolean isAddress() {
        return isAddress;
    }

    public RxCoupon(boolean isAddress) {
        this.isAddress = isAddress;
    }

    public RxCoupon() {
    }

}
