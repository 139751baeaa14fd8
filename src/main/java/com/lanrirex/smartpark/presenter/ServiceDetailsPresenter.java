/*
 * Builds getServiceDetails from an Integer in params[0]. The second argument is always the fixed
 * text "skus", so callers pass only the number.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceDetailsPresenter extends BasePersenter {
    public ServiceDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {

        return NetWorkHttp.instance().create(Apiservice.class).getServiceDetails((Integer) params[0], "skus");
    }
}
