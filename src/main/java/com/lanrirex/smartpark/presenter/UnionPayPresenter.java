/*
 * Supplies BasePersenter with an Observable from Apiservice.unionPay, sending an int plus a JSON
 * body serialized from the second argument.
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

public class UnionPayPresenter extends BasePersenter {
    public UnionPayPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // Gson serializes params[1] by reflection over its fields; a null argument becomes the
        // text null.
        String userJson = gson.toJson(params[1]);
        // Wraps the JSON text as a request body whose content type is application/json with UTF-8
        // charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userJson);

        // params[0] must be a boxed Integer, else ClassCastException.
        return service.unionPay((int)params[0],body);

    }
}
