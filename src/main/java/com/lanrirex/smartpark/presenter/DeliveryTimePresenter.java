/*
 * Builds the delivery-time request for BasePersenter, which receives the DataCall; observable
 * forwards a caller-supplied parameter map to Apiservice.deliveryTime.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class DeliveryTimePresenter extends BasePersenter{
    public DeliveryTimePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a HashMap; any other type fails with ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).deliveryTime((HashMap) args[0]);
    }
}
