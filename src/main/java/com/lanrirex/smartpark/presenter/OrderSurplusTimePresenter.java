/*
 * Asks for an order's remaining time by passing the first argument, unboxed to int, to
 * Apiservice.getOrderSurplusTime.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class OrderSurplusTimePresenter extends BasePersenter {
    public OrderSurplusTimePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // The unboxing cast requires an Integer: a Short or Long throws ClassCastException and
        // null throws NullPointerException instead of reaching the service.
        return NetWorkHttp.instance().create(Apiservice.class).getOrderSurplusTime((int) objects[0]);
    }
}
