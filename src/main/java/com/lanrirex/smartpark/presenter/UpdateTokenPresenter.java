/*
 * Supplies BasePersenter with an Observable from Apiservice.updateToken, which takes no arguments.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class UpdateTokenPresenter extends BasePersenter {
    public UpdateTokenPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params is never read, so any arguments passed are ignored and none are required.
        return NetWorkHttp.instance().create(Apiservice.class).updateToken();

    }
}
