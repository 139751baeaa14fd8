/*
 * Creates a shake order by serializing params[0] with Gson and posting the JSON through
 * Apiservice.shakeOrders. The fields of the passed object become the request body's keys.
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

public class ShakeOrderPresenter extends BasePersenter {
    public ShakeOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        // Each call makes a new Gson; a null parameter produces the JSON text null, and it is
        // wrapped with a UTF-8 JSON media type.
        String strEntity1 = new Gson().toJson(params[0]);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), strEntity1);
        return apiservice.shakeOrders(body);
    }
}
