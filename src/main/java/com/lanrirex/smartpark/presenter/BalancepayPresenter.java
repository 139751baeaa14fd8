/*
 * Pays into the balance, taking an Integer and a String in that order and forwarding both to
 * Apiservice.balancePay.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 余额-付款到余额
 */
public class BalancepayPresenter extends BasePersenter {


    public BalancepayPresenter(DataCall dataCall) {
        super(dataCall);
    }


    @Override
    protected Observable observable(Object... args) {
        // Argument order matters: args[0] is cast to Integer and args[1] to String, so swapping
        // them throws ClassCastException, and fewer than two throws
        // ArrayIndexOutOfBoundsException.
        return NetWorkHttp.instance().create(Apiservice.class).balancePay((Integer) args[0], (String) args[1]);
    }
}
