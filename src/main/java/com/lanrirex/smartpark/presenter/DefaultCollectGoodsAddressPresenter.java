/*
 * Builds the defaultAddress request from one String argument and returns the Observable from
 * Apiservice.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DefaultCollectGoodsAddressPresenter extends BasePersenter {

    public DefaultCollectGoodsAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] is cast to String, as in DeleteCollectGoodsAddressPresenter; an Integer would
        // throw ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).defaultAddress((String) args[0]);
    }
}
