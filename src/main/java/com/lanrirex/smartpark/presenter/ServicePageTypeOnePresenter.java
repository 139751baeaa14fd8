/*
 * Builds getServiceStore with an Integer in params[0] and a String in params[1]. Passing them in
 * the opposite order fails the casts with ClassCastException.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServicePageTypeOnePresenter extends BasePersenter {
    public ServicePageTypeOnePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getServiceStore((Integer) params[0],(String) params[1]);
    }
}
