/*
 * Supplies BasePersenter with an Observable from Apiservice.shopcardPay, built from an int and a
 * String passed in params.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ShopCardPayPresenter extends BasePersenter {
    public ShopCardPayPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a boxed Integer, because casting Object to int unboxes and a Long
        // throws ClassCastException; params[1] must be a String or null.
        return NetWorkHttp.instance().create(Apiservice.class).shopcardPay((int)params[0], (String) params[1]);

    }
}
