/*
 * Forwards a parameter map to Apiservice.dynamicList as BasePersenter's request, with the DataCall
 * going to the superclass.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class DynamicListPresenter extends BasePersenter{
    public DynamicListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a HashMap; a Map of another class fails the cast.
        return NetWorkHttp.instance().create(Apiservice.class).dynamicList((HashMap)args[0]);
    }
}
