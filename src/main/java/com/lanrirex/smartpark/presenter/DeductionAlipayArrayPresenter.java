/*
 * Builds the deductionAlipayArray request from one String argument and returns the resulting
 * Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DeductionAlipayArrayPresenter extends BasePersenter {

    public DeductionAlipayArrayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a String; the cast does not check its contents, so its format is left to
        // the caller.
        return NetWorkHttp.instance().create(Apiservice.class).deductionAlipayArray((String) args[0]);
    }
}
