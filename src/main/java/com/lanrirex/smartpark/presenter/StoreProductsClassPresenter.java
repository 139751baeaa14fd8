/*
 * Supplies BasePersenter with an Observable from Apiservice.getStoreClass for one int argument.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class StoreProductsClassPresenter extends BasePersenter {
    public StoreProductsClassPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a non-null Integer; an empty params array throws
        // ArrayIndexOutOfBoundsException.
        return NetWorkHttp.instance().create(Apiservice.class).getStoreClass((int) params[0]);

    }
}
