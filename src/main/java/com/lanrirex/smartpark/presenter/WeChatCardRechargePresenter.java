/*
 * Supplies BasePersenter with an Observable from Apiservice.weChatCardRecharge for a single double
 * argument.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class WeChatCardRechargePresenter extends BasePersenter {
    public WeChatCardRechargePresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a boxed Double: passing 10 boxes to an Integer and throws
        // ClassCastException, so pass 10.0.
        return NetWorkHttp.instance().create(Apiservice.class).weChatCardRecharge((double)params[0]);

    }
}
