/*
 * Requests the dynamics the user liked, forwarding the first argument as a HashMap to
 * Apiservice.myLikeDynamic and returning its Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyLikeDynamicPresenter extends BasePersenter {
    public MyLikeDynamicPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // A null first argument passes the cast unchanged; any Map that is not a HashMap subclass
        // throws ClassCastException before the request is built.
        return NetWorkHttp.instance().create(Apiservice.class).myLikeDynamic((HashMap) objects[0]);
    }
}
