/*
 * Places a seckill order by serializing params[0] to JSON and posting it through
 * Apiservice.seckillShopOrder. The order object's fields become the request body's keys.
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

public class SeckillPlaceOrderPresenter extends BasePersenter {
    public SeckillPlaceOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        // Gson turns the caller's object into JSON each time; the body is then wrapped with a
        // UTF-8 JSON media type before the call is built.
        String strEntity1 = new Gson().toJson(params[0]);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), strEntity1);

        return apiservice.seckillShopOrder(body);
    }
}
