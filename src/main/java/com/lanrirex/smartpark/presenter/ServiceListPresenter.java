/*
 * Builds getServiceList with a String from params[0] and an Integer from params[1]. This order is
 * required, because the casts fail on swapped types.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceListPresenter extends BasePersenter {
    public ServiceListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {

        return NetWorkHttp.instance().create(Apiservice.class).getServiceList((String) params[0], (Integer) params[1]);
    }
}
