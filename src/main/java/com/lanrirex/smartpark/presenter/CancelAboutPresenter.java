/*
 * Builds a cancelAbout request from one Integer argument and returns the resulting Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class CancelAboutPresenter extends BasePersenter {

    public CancelAboutPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be an Integer; anything else throws ClassCastException before the request
        // exists.
        return NetWorkHttp.instance().create(Apiservice.class).cancelAbout((Integer) args[0]);
    }
}
