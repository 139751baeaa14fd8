/*
 * Fetches coupon details for the Integer in args[0] via Apiservice.couponDetails, while the
 * DataCall goes to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取优惠券详情
 */
public class GetCouponDetailsPresenter extends BasePersenter{
    public GetCouponDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // A missing argument throws ArrayIndexOutOfBoundsException, and a non-Integer throws
        // ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).couponDetails((Integer) args[0]);
    }
}
