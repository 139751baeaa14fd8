/*
 * Builds the deductionBalanceArrayPay request from two String arguments, forwarded to Apiservice
 * in the order given.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DeductionBalanceArrayPayPresenter extends BasePersenter {

    public DeductionBalanceArrayPayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Both values are Strings, so swapping them passes both casts without error; only their
        // order tells the method which is which.
        return NetWorkHttp.instance().create(Apiservice.class).deductionBalanceArrayPay((String) args[0], (String) args[1]);
    }
}
