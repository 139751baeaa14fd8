/*
 * Supplies BasePersenter with an Observable from Apiservice.updaPass, forwarding a HashMap of
 * request values.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class UpdataPassPresenter extends BasePersenter {
    public UpdataPassPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a HashMap or null; any further arguments are ignored.
        return NetWorkHttp.instance().create(Apiservice.class).updaPass((HashMap) params[0]);

    }
}
