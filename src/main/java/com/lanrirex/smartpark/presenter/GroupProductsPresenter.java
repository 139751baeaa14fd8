/*
 * Forwards a parameter map to Apiservice.groupProductsList as the request, with the DataCall given
 * to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class GroupProductsPresenter extends BasePersenter {

    public GroupProductsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a HashMap; other Map types throw ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).groupProductsList((HashMap)args[0]);
    }
}
