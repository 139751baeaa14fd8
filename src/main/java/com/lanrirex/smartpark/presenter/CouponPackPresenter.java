/*
 * Builds the couponpack request with the fixed argument "coupon", the same literal
 * CouponGiftPackagePresenter sends to its own method.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class CouponPackPresenter extends BasePersenter {
    public CouponPackPresenter(DataCall dataCall) {
        super(dataCall);
    }


    @Override
    protected Observable observable(Object... args) {
        // Caller arguments are ignored, so each call sends an identical request.
        return NetWorkHttp.instance().create(Apiservice.class).couponpack("coupon");
    }
}
