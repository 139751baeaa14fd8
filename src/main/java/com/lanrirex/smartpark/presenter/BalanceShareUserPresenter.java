/*
 * Serializes a caller-supplied object to JSON with Gson and sends it as the body of the
 * balanceUser request, returning the resulting Observable.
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

public class BalanceShareUserPresenter extends BasePersenter {

    public BalanceShareUserPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // Gson reflects over the fields of args[0], so any object shape is accepted, and a null
        // argument becomes the JSON text null.
        String json = gson.toJson(args[0]);
        // The media type labels the body as UTF-8 JSON, so the string is sent as-is rather than as
        // form data.
        return service.balanceUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
}
