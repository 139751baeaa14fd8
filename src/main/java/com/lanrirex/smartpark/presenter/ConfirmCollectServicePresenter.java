/*
 * Builds the confirmCollectService request from one Integer argument and returns its Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ConfirmCollectServicePresenter extends BasePersenter {

    public ConfirmCollectServicePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // A non-Integer args[0] throws ClassCastException, and calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        return NetWorkHttp.instance().create(Apiservice.class).confirmCollectService((Integer) args[0]);
    }
}
