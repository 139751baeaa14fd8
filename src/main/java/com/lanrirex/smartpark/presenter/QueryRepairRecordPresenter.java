/*
 * Loads repair records by posting the caller's first argument, serialized to JSON by Gson, to
 * Apiservice.getPropertyRepairRecord as an application/json body in UTF-8.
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

public class QueryRepairRecordPresenter extends BasePersenter {
    public QueryRepairRecordPresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice netService= NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // A fresh Gson is built on every call. Only args[0] is serialized, and Gson omits its null
        // fields by default.
        String param=gson.toJson(args[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        return netService.getPropertyRepairRecord(body);
    }
}
