/*
 * Supplies BasePersenter with the discount-product request; the constructor only forwards the
 * DataCall, and observable ignores its arguments.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DisCountClassPresenter extends BasePersenter{

    public DisCountClassPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // No parameters are sent, so any args passed in are discarded.
        return NetWorkHttp.instance().create(Apiservice.class).discountProduct();
    }
}
