/*
 * Hands a HashMap from params[0] to Apiservice.seckillProductList, so the caller's map entries
 * decide the request's parameters. Any other type fails the cast.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class SeckillProductListPresenter extends BasePersenter {
    public SeckillProductListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).seckillProductList((HashMap) params[0]);
    }
}
