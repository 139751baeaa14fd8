/*
 * Supplies BasePersenter with the parameterless all-province request; the constructor only
 * forwards the DataCall.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class GetAllProvincePresenter extends BasePersenter {

    public GetAllProvincePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // No arguments reach the service, so whatever the caller passes is ignored.
        return NetWorkHttp.instance().create(Apiservice.class).getAllProvince();
    }
}
