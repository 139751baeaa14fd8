/*
 * Supplies the alipayCardRecharge call with args[0] cast to Double; callers must pass a boxed
 * double, since an Integer such as 50 fails the cast where 50.0 succeeds.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class AlipayCardRechargePresenter extends BasePersenter {

    public AlipayCardRechargePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        return NetWorkHttp.instance().create(Apiservice.class).alipayCardRecharge((Double) args[0]);
    }
}
