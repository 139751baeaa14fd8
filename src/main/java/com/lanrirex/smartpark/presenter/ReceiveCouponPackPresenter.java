/*
 * Hands its DataCall to BasePersenter but builds no request: observable returns null for any
 * arguments and makes no Apiservice call.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;

import io.reactivex.Observable;

public class ReceiveCouponPackPresenter extends BasePersenter {
    public ReceiveCouponPackPresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {
        return null;
    }
}
