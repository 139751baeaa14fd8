/*
 * Runs an input-tips location search by passing an absolute URL together with a caller-supplied
 * query map to Apiservice.locationSearch, with the DataCall going to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

public class LocationSearchPresenter extends BasePersenter {

    public LocationSearchPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // The endpoint is fixed in code rather than taken from args; args[0] must be a Map, and
        // unlike the other presenters, any Map implementation passes the cast.
        return NetWorkHttp.instance().create(Apiservice.class).locationSearch("https://restapi.amap.com/v3/assistant/inputtips", (Map)args[0]);
    }
}
