/*
 * Lists a user's shared balances or quotas; the request takes no input.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 余额分享-查询用户分享余额或额度列表
 */
public class BalanceShareListPresenter extends BasePersenter {


    public BalanceShareListPresenter(DataCall dataCall) {
        super(dataCall);
    }


    @Override
    protected Observable observable(Object... args) {
        // Any arguments passed in are ignored, since balanceShareList takes none; the Apiservice
        // is requested from NetWorkHttp.instance() on every call.
        return NetWorkHttp.instance().create(Apiservice.class).balanceShareList();
    }
}
