/*
 * Pages through orders by calling Apiservice.queryOrderList with a fixed include string covering
 * item products, the store and delivery, plus two Integer arguments.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryOrderListPresenter extends BasePersenter {

    public QueryOrderListPresenter(DataCall service) {
        super(service);
    }

    @Override
    public Observable observable(Object... args) {
       // args[0] and args[1] are passed through unchanged and must both be Integers.
       return NetWorkHttp.instance().create(Apiservice.class).queryOrderList("items.product,store,delivery",(Integer)args[0],(Integer)args[1]);

    }
}
