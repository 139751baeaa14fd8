/*
 * Adds a shared balance or quota for a user by forwarding one String argument to
 * Apiservice.createBalance.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 余额分享-添加用户分享余额或额度
 */
public class BalanceShareAddPresenter extends BasePersenter {


    public BalanceShareAddPresenter(DataCall dataCall) {
        super(dataCall);
    }


    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a String, and null passes through the cast unchanged; calling with no
        // arguments throws ArrayIndexOutOfBoundsException.
        return NetWorkHttp.instance().create(Apiservice.class).createBalance((String) args[0]);
    }
}
