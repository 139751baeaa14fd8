/*
 * Runs shakeMoney through ShakeBasePersenter, so the response is unwrapped as a ShakeBean and
 * overlapping requests are dropped. Any parameters are ignored.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ShakeMoneyPresenter extends ShakeBasePersenter {
    public ShakeMoneyPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).shakeMoney();
    }
}
