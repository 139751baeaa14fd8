/*
 * Fetches a service order's details by passing an Integer and a String, the first two arguments,
 * to Apiservice.getServiceOrderDetails.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryServiceOrderDetailsPresenter extends BasePersenter {
    public QueryServiceOrderDetailsPresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {

        // Fewer than two arguments, or arguments of other types, make this call throw.
        return NetWorkHttp.instance().create(Apiservice.class).getServiceOrderDetails((Integer)args[0],(String)args[1]);
    }
}
