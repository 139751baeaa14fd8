/*
 * Removes a user coupon by passing one Integer argument to Apiservice.deleteCoupon.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 删除用户优惠卷
 */
public class DeleteUserCouponPresenter extends BasePersenter {

    public DeleteUserCouponPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a boxed Integer; a String value throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).deleteCoupon((Integer) args[0]);
    }
}
