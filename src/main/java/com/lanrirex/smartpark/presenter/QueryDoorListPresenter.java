/*
 * Fetches the door list by posting the caller's first argument, converted to JSON by Gson, to
 * Apiservice.getDoorList as an application/json body.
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

public class QueryDoorListPresenter  extends BasePersenter {
    public QueryDoorListPresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice netService= NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // Later arguments are ignored. The first argument's fields or map entries become the JSON
        // keys, and null fields are dropped by Gson's default settings.
        String param=gson.toJson(args[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        return netService.getDoorList(body);
    }
}
