/*
 * Asks for an order's delivery price, passing a HashMap of parameters to
 * Apiservice.computedFreight.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 计算订单配送价格
 */
public class ComputedFreightPresenter extends BasePersenter {

    public ComputedFreightPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Only the HashMap type is checked; a TreeMap or other Map would throw ClassCastException
        // even if it held the same entries.
        return NetWorkHttp.instance().create(Apiservice.class).computedFreight((HashMap) args[0]);
    }
}
