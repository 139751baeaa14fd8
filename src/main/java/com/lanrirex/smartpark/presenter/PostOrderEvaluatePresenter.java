/*
 * Posts an order evaluation that needs two arguments: objects[0] is the int passed as the first
 * parameter of Apiservice.postOrderEvaluate and objects[1] becomes its JSON body.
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

public class PostOrderEvaluatePresenter extends BasePersenter {

    public PostOrderEvaluatePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // Unlike the other presenters, the body comes from the second argument; passing only one
        // argument throws ArrayIndexOutOfBoundsException here.
        String json = gson.toJson(objects[1]);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // objects[0] must be an Integer, for example 7; a Long or null fails the unboxing cast.
        return service.postOrderEvaluate((int) objects[0], requestBody);
    }
}
