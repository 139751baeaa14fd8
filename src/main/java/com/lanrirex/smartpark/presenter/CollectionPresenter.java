/*
 * Builds the shopCollection request from one String argument and returns the resulting Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class CollectionPresenter extends BasePersenter {

    public CollectionPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a String, and a missing argument throws ArrayIndexOutOfBoundsException.
        return NetWorkHttp.instance().create(Apiservice.class).shopCollection((String) args[0]);
    }
}
