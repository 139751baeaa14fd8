/*
 * Supplies BasePersenter with an Observable from Apiservice.updataShopCarList, given an int and a
 * HashMap.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class UpdataShopCartPresenter extends BasePersenter {
    public UpdataShopCartPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // Order matters: params[0] must be an Integer and params[1] a HashMap; fewer than two
        // arguments throws ArrayIndexOutOfBoundsException.
        return NetWorkHttp.instance().create(Apiservice.class).updataShopCarList((int)params[0],(HashMap) params[1]);

    }
}
