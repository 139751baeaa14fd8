/*
 * Claims the gift package, always sending the fixed string "coupon" to
 * Apiservice.couponGiftPackage.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 领取用户礼包
 */
public class CouponGiftPackagePresenter  extends BasePersenter {
    public CouponGiftPackagePresenter(DataCall dataCall) {
        super(dataCall);
    }


    @Override
    protected Observable observable(Object... args) {
        // The argument is a literal, so anything passed to observable is ignored and every call
        // sends the same value.
        return NetWorkHttp.instance().create(Apiservice.class).couponGiftPackage("coupon");
    }
}
