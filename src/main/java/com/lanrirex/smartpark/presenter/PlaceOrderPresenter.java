/*
 * Places an order by posting the first argument, serialized to JSON, to Apiservice.placeOrder and
 * returning the resulting Observable.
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

public class PlaceOrderPresenter extends BasePersenter {

    public PlaceOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // Serializing null yields the JSON text null, so a missing order object still produces a
        // request rather than an exception at this step.
        String json = gson.toJson(objects[0]);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return service.placeOrder(requestBody);
    }
}
