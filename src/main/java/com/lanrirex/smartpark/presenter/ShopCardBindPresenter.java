/*
 * Hands a HashMap from params[0] to Apiservice.bindCard, so the caller's map entries make up the
 * bind request. Any other type fails the cast.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class ShopCardBindPresenter extends BasePersenter {
    public ShopCardBindPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).bindCard((HashMap) params[0]);
    }
}
