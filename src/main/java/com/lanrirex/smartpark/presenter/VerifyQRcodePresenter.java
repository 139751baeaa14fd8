/*
 * Supplies BasePersenter with an Observable from Apiservice.verifyQRCode for one String argument.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class VerifyQRcodePresenter extends BasePersenter {
    public VerifyQRcodePresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a String or null; any other type throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).verifyQRCode((String)params[0]);

    }
}
