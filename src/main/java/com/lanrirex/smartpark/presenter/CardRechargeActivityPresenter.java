/*
 * Lists card-recharge activities; the request needs no input, so nothing is forwarded to
 * Apiservice.cardRechargeActivity.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 *
 * 获取所有卡充活动
 *
 */
public class CardRechargeActivityPresenter extends BasePersenter {


    public CardRechargeActivityPresenter(DataCall dataCall) {
        super(dataCall);
    }


    @Override
    protected Observable observable(Object... args) {
        // Arguments passed to observable are ignored, so callers may invoke it with none.
        return NetWorkHttp.instance().create(Apiservice.class).cardRechargeActivity();
    }
}
