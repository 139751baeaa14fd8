/*
 * Builds the receiveGiftPackage call on the Apiservice proxy from NetWorkHttp. params[0] must be
 * an Integer, or the cast throws ClassCastException; fewer parameters throw
 * ArrayIndexOutOfBoundsException.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ReceiveGiftPackagePresenter extends BasePersenter {
    public ReceiveGiftPackagePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).receiveGiftPackage((Integer)params[0]);
    }
}
