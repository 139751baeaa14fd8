/*
 * Builds getServiceLeft from params[0], which must be an Integer. A missing parameter throws
 * ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceLeftPresenter extends BasePersenter {
    public ServiceLeftPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getServiceLeft((Integer) params[0]);
    }
}
