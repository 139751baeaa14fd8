/*
 * Posts an assemble order by passing the first argument, cast to HashMap, to
 * Apiservice.postAssembleOrder and returning its Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class PostAssembleOrderPresenter extends BasePersenter {
    public PostAssembleOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // The parameters must arrive as a HashMap instance; other Map types throw
        // ClassCastException and null passes through the cast unchanged.
        return NetWorkHttp.instance().create(Apiservice.class).postAssembleOrder((HashMap) objects[0]);
    }
}
