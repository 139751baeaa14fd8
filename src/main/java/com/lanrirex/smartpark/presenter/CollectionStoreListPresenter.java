/*
 * Lists collected stores with no input, returning the Observable from
 * Apiservice.queryCollecttionStore.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class CollectionStoreListPresenter extends BasePersenter {

    public CollectionStoreListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Arguments passed in are ignored, so every call builds the same request.
        return NetWorkHttp.instance().create(Apiservice.class).queryCollecttionStore();
    }
}
