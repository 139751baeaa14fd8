/*
 * Fetches one order's details by Integer id, always asking the server to include the items with
 * their product and product_sku, the store and the delivery.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryOrderDetailsPresenter  extends BasePersenter {

    public QueryOrderDetailsPresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be an Integer; any other arguments are ignored.
        return NetWorkHttp.instance().create(Apiservice.class).queryOrderDetails((Integer)args[0],"items,items.product,items.product_sku,store,delivery");
    }
}
