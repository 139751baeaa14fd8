/*
 * Posts a service booking by passing the first argument, cast to HashMap, to
 * Apiservice.postServiceBook and returning that Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class PostGiveWaterPresenter extends BasePersenter {

    public PostGiveWaterPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // The HashMap cast throws ClassCastException for a TreeMap or other non-HashMap map; a
        // LinkedHashMap is accepted as a subclass.
        return NetWorkHttp.instance().create(Apiservice.class).postServiceBook((HashMap) objects[0]);
    }
}
