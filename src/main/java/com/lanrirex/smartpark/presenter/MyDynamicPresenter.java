/*
 * Requests the user's own dynamics by passing the first argument, which must be a HashMap, to
 * Apiservice.myDynamic.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyDynamicPresenter extends BasePersenter {
    public MyDynamicPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // The cast needs a real HashMap: a LinkedHashMap passes because it extends HashMap, but a
        // TreeMap throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).myDynamic((HashMap) objects[0]);
    }
}
