/*
 * Changes the balance password by passing a caller-filled field map to Apiservice.balancePassword
 * and returning the resulting Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 余额-修改余额密码接口
 */
public class BalancePasswordPresenter extends BasePersenter {


    public BalancePasswordPresenter(DataCall dataCall) {
        super(dataCall);
    }


    @Override
    protected Observable observable(Object... args) {
        // The map is cast raw, so its keys and values are not checked here; a non-HashMap args[0]
        // throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).balancePassword((HashMap) args[0]);
    }
}
