/*
 * Removes a collection entry, identified by a String argument forwarded to
 * Apiservice.cancelCollection.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class CancelCollectionPresenter extends BasePersenter {

    public CancelCollectionPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Unlike CancelCollectionStorePresenter, this casts to String rather than Integer, so
        // callers must pass the value as text.
        return NetWorkHttp.instance().create(Apiservice.class).cancelCollection((String) args[0]);
    }
}
