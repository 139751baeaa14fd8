/*
 * Fetches an order's evaluation data by forwarding its Integer id, the first argument, to
 * Apiservice.queryOrderEvaluate.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryOrderEvaluatePresenter  extends BasePersenter {

    public QueryOrderEvaluatePresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {
        // An empty argument list or a non-Integer first argument makes this call throw.
        return NetWorkHttp.instance().create(Apiservice.class).queryOrderEvaluate((Integer)args[0]);
    }
}
