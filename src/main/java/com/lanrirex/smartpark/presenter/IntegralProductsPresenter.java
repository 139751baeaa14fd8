/*
 * Fetches points-product data from three arguments, two Integers followed by a String, with the
 * DataCall passed to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取积分商品数据
 */
public class IntegralProductsPresenter extends BasePersenter{
    public IntegralProductsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Order matters: args[0] and args[1] must be Integers and args[2] must be a String, or a
        // cast fails.
        return NetWorkHttp.instance().create(Apiservice.class).getIntegralProducts((Integer) args[0],(Integer) args[1],(String)args[2]);
    }
}
