/*
 * Supplies BasePersenter with an Observable from Apiservice.weChatRecharge for a single double
 * argument.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class WeChatRechargePresenter extends BasePersenter {
    public WeChatRechargePresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a Double; an Integer or Float throws ClassCastException, and null
        // throws NullPointerException.
        return NetWorkHttp.instance().create(Apiservice.class).weChatRecharge((double) params[0]);

    }
}
