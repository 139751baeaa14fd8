/*
 * Supplies the getAssembleProducts call with args[0] cast to HashMap; the same map instance goes
 * to Apiservice, so every key the caller adds reaches the request.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class AssembleProductListPresenter extends BasePersenter {
    public AssembleProductListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        return NetWorkHttp.instance().create(Apiservice.class).getAssembleProducts((HashMap) args[0]);
    }
}
