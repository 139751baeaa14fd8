/*
 * Runs the argument-free shake call through ShakeBasePersenter, which unwraps the response as a
 * ShakeBean and drops requests made while one is running.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ShakePresenter extends ShakeBasePersenter {
    public ShakePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).shake();
    }
}
