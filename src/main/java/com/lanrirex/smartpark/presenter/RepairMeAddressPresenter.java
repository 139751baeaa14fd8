/*
 * Sends a JSON request built from params[0] through Apiservice.getPropertyNotice. Any object Gson
 * can serialize is accepted, and its fields become the body's keys.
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

public class RepairMeAddressPresenter extends BasePersenter {
    public RepairMeAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }
    @Override
    protected Observable observable(Object... params) {

        Apiservice apiservice=NetWorkHttp.instance().create(Apiservice.class);
        // Serializing here keeps callers free to pass a plain bean or map; the body is sent with a
        // UTF-8 JSON media type.
        String strEntity1 = new Gson().toJson(params[0]);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),strEntity1);

        return apiservice.getPropertyNotice(body);

    }
}
