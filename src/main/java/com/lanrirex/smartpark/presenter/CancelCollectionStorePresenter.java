/*
 * Removes a store from the collection, identified by an Integer argument passed to
 * Apiservice.deleteCollecttionStore.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class CancelCollectionStorePresenter extends BasePersenter {

    public CancelCollectionStorePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a boxed Integer; a String value, as CancelCollectionPresenter takes,
        // would throw ClassCastException here.
        return NetWorkHttp.instance().create(Apiservice.class).deleteCollecttionStore((Integer) args[0]);
    }
}
