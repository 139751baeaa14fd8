/*
 * Builds a deduction request by forwarding one String argument to Apiservice.deductionWecahtPay.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DeductionWeChatArrayPresenter extends BasePersenter {

    public DeductionWeChatArrayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Only args[0] is read; a non-String value throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).deductionWecahtPay((String) args[0]);
    }
}
