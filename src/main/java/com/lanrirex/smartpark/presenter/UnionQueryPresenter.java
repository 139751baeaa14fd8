/*
 * Supplies BasePersenter with an Observable from Apiservice.unionQuery, forwarding a HashMap.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class UnionQueryPresenter extends BasePersenter {
    public UnionQueryPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a HashMap or null; a Map of another class throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).unionQuery((HashMap) params[0]);

    }
}
