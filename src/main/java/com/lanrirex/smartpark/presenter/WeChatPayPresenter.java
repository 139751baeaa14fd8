/*
 * Supplies BasePersenter with an Observable from Apiservice.wecahtPay for a single int argument.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class WeChatPayPresenter extends BasePersenter {
    public WeChatPayPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a non-null Integer; null throws NullPointerException when unboxed.
        return NetWorkHttp.instance().create(Apiservice.class).wecahtPay((int) params[0]);

    }
}
