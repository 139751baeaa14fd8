/*
 * Claims a coupon by forwarding the first argument, an Integer, to Apiservice.receiveCoupon and
 * returning that call's Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ReceiveCouponPresenter  extends BasePersenter {
    public ReceiveCouponPresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {
        // Further arguments are ignored; a missing or non-Integer first argument throws.
        return NetWorkHttp.instance().create(Apiservice.class).receiveCoupon((Integer)args[0]);
    }
}
