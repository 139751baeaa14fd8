/*
 * Supplies BasePersenter with an Observable from Apiservice.updataAddress, sending a String
 * argument plus a JSON body made from the second argument.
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

public class UpdataCollectGoodsAddressPresenter extends BasePersenter {
    public UpdataCollectGoodsAddressPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // params[1] is the object to serialize, while params[0] stays a plain String; a null
        // params[1] becomes the JSON text null.
        String userJson = gson.toJson(params[1]);
        // Wraps the JSON as a request body typed application/json with UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userJson);
        // params[0] must be a String or null, else ClassCastException.
        return service.updataAddress((String) params[0],body);

    }
}
