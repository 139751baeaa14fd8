/*
 * Supplies BasePersenter with an Observable from Apiservice.updataShopCarSku, given two int
 * arguments.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ShopCardSkuPresenter extends BasePersenter {
    public ShopCardSkuPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // Both params[0] and params[1] must be boxed Integers; a missing second argument throws
        // ArrayIndexOutOfBoundsException before any request is built.
        return NetWorkHttp.instance().create(Apiservice.class).updataShopCarSku((int)params[0],(int) params[1]);

    }
}
