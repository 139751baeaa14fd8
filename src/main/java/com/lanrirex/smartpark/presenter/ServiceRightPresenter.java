/*
 * Builds getServiceRight with two Integers followed by a String, taken from params[0] to
 * params[2]. Types must follow this order, or a cast fails.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceRightPresenter extends BasePersenter {
    public ServiceRightPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getServiceRight((Integer) params[0], (Integer) params[1], (String) params[2]);
    }
}
