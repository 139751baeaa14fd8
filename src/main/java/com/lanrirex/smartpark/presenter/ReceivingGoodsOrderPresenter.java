/*
 * Builds the receiveOrder call on the Apiservice proxy that NetWorkHttp creates, passing params[0]
 * as its only argument. That parameter must be an Integer; any other type fails the cast.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ReceivingGoodsOrderPresenter extends BasePersenter {
    public ReceivingGoodsOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).receiveOrder((Integer) params[0]);
    }
}
