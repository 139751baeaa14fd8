/*
 * Returns the Observable of Apiservice.couponCorePage; the request takes no input.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

//获取官方领取优惠卷
public class CouponCorePagePresenter extends BasePersenter {
    public CouponCorePagePresenter(DataCall dataCall) {
        super(dataCall);
    }


    @Override
    protected Observable observable(Object... args) {
        // Arguments are ignored, so every call builds the same request.
        return NetWorkHttp.instance().create(Apiservice.class).couponCorePage();
    }
}
