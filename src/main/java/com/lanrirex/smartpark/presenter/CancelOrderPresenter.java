/*
 * Cancels an order from a single Integer argument and returns the Observable from
 * Apiservice.cancelOrder.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class CancelOrderPresenter extends BasePersenter {

    public CancelOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // A non-Integer args[0] throws ClassCastException, so callers must box the value as
        // Integer.
        return NetWorkHttp.instance().create(Apiservice.class).cancelOrder((Integer) args[0]);
    }
}
