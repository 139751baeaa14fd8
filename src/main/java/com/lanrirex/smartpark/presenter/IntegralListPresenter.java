/*
 * Fetches the points-mall list for the Integer in args[0] through Apiservice.getIntegralList, with
 * the DataCall forwarded to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取积分商城
 */
public class IntegralListPresenter extends BasePersenter{
    public IntegralListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be an Integer; any further arguments are ignored.
        return NetWorkHttp.instance().create(Apiservice.class).getIntegralList((Integer) args[0]);
    }
}
