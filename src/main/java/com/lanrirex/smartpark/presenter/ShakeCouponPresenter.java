/*
 * Passes a Map from params[0] to Apiservice.shakeCoupon, so the caller's entries form the request.
 * It uses BasePersenter rather than the ShakeBean pipeline.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

public class ShakeCouponPresenter extends BasePersenter {
    public ShakeCouponPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).shakeCoupon((Map) params[0]);
    }
}
