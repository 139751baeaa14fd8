/*
 * Posts a registration request. observable turns params[0] into a JSON request body and hands it
 * to Apiservice.register, so the object's fields decide what the server receives.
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

public class RegisterPresenter extends BasePersenter {
    public RegisterPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice apiservice=NetWorkHttp.instance().create(Apiservice.class);
        // Gson uses the object's field names as JSON keys; a null parameter becomes the text null
        // rather than an empty body.
        String strEntity1 = new Gson().toJson(params[0]);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),strEntity1);
        return apiservice.register(body);
    }
}
