/*
 * Builds the deleteAddress request from one String argument and returns the Observable from
 * Apiservice.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DeleteCollectGoodsAddressPresenter extends BasePersenter {

    public DeleteCollectGoodsAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a String; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        return NetWorkHttp.instance().create(Apiservice.class).deleteAddress((String) args[0]);
    }
}
