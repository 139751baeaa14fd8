/*
 * Requests a rider's location by posting params[0] as JSON through Apiservice.getRiderLocation.
 * The object is serialized with Gson on each call, so its field names become the JSON keys.
 */
package com.lanrirex.smartpark.presenter;

import com.google.gson.Gson;
import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RiderLocalPresenter extends BasePersenter {
    public RiderLocalPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        // A new Gson instance is made per request; a null parameter is sent as the JSON text null.
        String strEntity1 = new Gson().toJson(params[0]);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), strEntity1);

        return apiservice.getRiderLocation(body);
    }
}
