/*
 * Builds serviceOrderDetails from an Integer in params[0]. The fixed text
 * "items.serve,items.serve_sku" is always sent as the second argument, so callers supply only the
 * number.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceOrderDetailsPresenter extends BasePersenter {
    public ServiceOrderDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {

        return NetWorkHttp.instance().create(Apiservice.class).serviceOrderDetails((Integer) params[0],"items.serve,items.serve_sku");
    }
}
