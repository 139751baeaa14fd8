/*
 * Submits a points exchange for the Integer in args[0] via Apiservice.integralPay, handing the
 * DataCall to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 积分兑换
 */
public class IntegralPayPresenter extends BasePersenter{
    public IntegralPayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Only the first argument is used, and it must be an Integer.
        return NetWorkHttp.instance().create(Apiservice.class).integralPay((Integer) args[0]);
    }
}
