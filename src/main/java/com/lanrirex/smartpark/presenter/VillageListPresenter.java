/*
 * Supplies BasePersenter with an Observable from Apiservice.getcommunityList, posting the caller's
 * object as a JSON body.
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

public class VillageListPresenter extends BasePersenter {
    public VillageListPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // Gson serializes params[0] through its fields, so a plain object or a Map both work; null
        // becomes the JSON text null.
        String userJson = gson.toJson(params[0]);
        // The body carries the application/json content type with UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userJson);
        return service.getcommunityList(body);

    }
}
