/*
 * Supplies the balanceArrayPay call with two positional arguments: args[0] an ArrayList and
 * args[1] a String. Both are cast without checks, so a call with fewer than two arguments throws.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.ArrayList;

public class BalanceArrayPayPresenter extends BasePersenter {

    public BalanceArrayPayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        return NetWorkHttp.instance().create(Apiservice.class).balanceArrayPay((ArrayList) args[0], (String) args[1]);
    }
}
