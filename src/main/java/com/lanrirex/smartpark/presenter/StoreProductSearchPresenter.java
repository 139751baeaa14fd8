/*
 * Supplies BasePersenter with an Observable from Apiservice.searchStoreProduct, built from an int
 * followed by a String.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class StoreProductSearchPresenter extends BasePersenter {
    public StoreProductSearchPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // Order matters: params[0] must be an Integer and params[1] a String; passing them swapped
        // throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).searchStoreProduct((int) params[0],(String) params[1]);

    }
}
