/*
 * Loads one merchant's detail by passing the first argument, as an int, to
 * Apiservice.getMerchantDetail.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class MerchantDetailPresenter extends BasePersenter {
    public MerchantDetailPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Casting an Object to int casts to Integer and unboxes, so an Integer 12 works, a Long
        // 12L throws ClassCastException and null throws NullPointerException.
        return NetWorkHttp.instance().create(Apiservice.class).getMerchantDetail((int) objects[0]);
    }
}
