package com.lanrirex.smartpark.bean;

/**
 * Body of api/coupons/{couponId}. Nothing reads its members yet.
 */
public class CouponDetailsBean {
}
