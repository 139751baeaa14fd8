/*
 * Builds getServiceRightDetails from an Integer in params[0] and a String in params[1]. A missing
 * parameter throws ArrayIndexOutOfBoundsException before any request object exists.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceRightDetailsPresenter extends BasePersenter {
    public ServiceRightDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {

        return NetWorkHttp.instance().create(Apiservice.class).getServiceRightDetails((Integer) params[0], (String) params[1]);
    }
}
