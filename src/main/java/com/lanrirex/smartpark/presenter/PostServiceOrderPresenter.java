/*
 * Submits a service order by passing the first argument, cast to HashMap, to
 * Apiservice.getServiceOrder and returning its Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class PostServiceOrderPresenter extends BasePersenter {
    public PostServiceOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Any argument after objects[0] is ignored; a non-HashMap first argument throws
        // ClassCastException before the service method is called.
        return NetWorkHttp.instance().create(Apiservice.class).getServiceOrder((HashMap) objects[0]);
    }
}
