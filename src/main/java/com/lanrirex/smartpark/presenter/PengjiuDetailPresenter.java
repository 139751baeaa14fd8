/*
 * Fetches Pengjiu detail by converting the first argument to JSON and sending it as the body of
 * Apiservice.getPengjiuDetail.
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

public class PengjiuDetailPresenter extends BasePersenter {

    public PengjiuDetailPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice service=NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String json = gson.toJson(objects[0]);
        // The media type fixes the content type to JSON in UTF-8; the body is built eagerly here,
        // before anything subscribes to the returned Observable.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return service.getPengjiuDetail(body);
    }
}
