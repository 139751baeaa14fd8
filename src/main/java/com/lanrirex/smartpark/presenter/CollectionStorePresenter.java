/*
 * Adds a store to the collection by passing an Integer argument to Apiservice.collecttionStore.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class CollectionStorePresenter extends BasePersenter {

    public CollectionStorePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Like CancelCollectionStorePresenter, this casts args[0] to Integer; other types throw
        // ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).collecttionStore((Integer) args[0]);
    }
}
