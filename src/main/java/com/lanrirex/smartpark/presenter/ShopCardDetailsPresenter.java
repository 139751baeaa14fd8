/*
 * Supplies BasePersenter with an Observable from the Apiservice call queryShopCardDetails; the
 * DataCall callback goes straight to the superclass constructor.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

public class ShopCardDetailsPresenter extends BasePersenter {
    public ShopCardDetailsPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a Map, else ClassCastException; the generic cast is unchecked, so its
        // keys and values are not verified here.
        return NetWorkHttp.instance().create(Apiservice.class).queryShopCardDetails((Map<String, Integer>) params[0]);

    }
}
