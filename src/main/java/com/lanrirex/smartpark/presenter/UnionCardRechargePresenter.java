/*
 * Supplies BasePersenter with an Observable from Apiservice.unionCardRecharge, forwarding a map of
 * string keys to values of any type.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

public class UnionCardRechargePresenter extends BasePersenter {
    public UnionCardRechargePresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // Any Map implementation is accepted here, unlike the HashMap-only presenters; the generic
        // cast is unchecked at runtime.
        return NetWorkHttp.instance().create(Apiservice.class).unionCardRecharge((Map<String, Object>) params[0]);

    }
}
