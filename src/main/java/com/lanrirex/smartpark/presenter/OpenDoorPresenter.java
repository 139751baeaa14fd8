/*
 * Requests a door opening by sending the first argument as a JSON body to Apiservice.openDoor and
 * returning that call's Observable.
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

public class OpenDoorPresenter extends BasePersenter {
    public OpenDoorPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // With no arguments, objects[0] throws ArrayIndexOutOfBoundsException here, before any
        // request body is built or the service is called.
        String json = gson.toJson(objects[0]);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return service.openDoor(requestBody);
    }
}
