/*
 * Fetches the points exchange list by passing a parameter map to Apiservice.integralunionArray,
 * with the DataCall forwarded to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 积分对换列表
 */
public class IntegralunionArrPresenter extends BasePersenter{
    public IntegralunionArrPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a HashMap; any other type throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).integralunionArray((HashMap) args[0]);
    }
}
