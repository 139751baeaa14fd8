/*
 * Calls Apiservice.querydeFaultAddressId, which takes no parameters, so any arguments given to
 * observable are not read. The class keeps no state of its own.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class QuerydeFaultAddressPresenter extends BasePersenter {
    public QuerydeFaultAddressPresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice netService= NetWorkHttp.instance().create(Apiservice.class);
        return netService.querydeFaultAddressId();
    }
}
