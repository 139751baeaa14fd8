/*
 * Ends a balance or quota share, identified by one Integer argument passed to
 * Apiservice.deleteBalance.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 余额分享-解除余额或额度分享
 */
public class BalanceShareRelievePresenter extends BasePersenter {


    public BalanceShareRelievePresenter(DataCall dataCall) {
        super(dataCall);
    }


    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a boxed Integer; passing a Long or String throws ClassCastException
        // before any request is built.
        return NetWorkHttp.instance().create(Apiservice.class).deleteBalance((Integer) args[0]);
    }
}
