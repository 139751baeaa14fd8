/*
 * Places an odds order by serializing the first argument to JSON and posting it as the body of
 * Apiservice.oddsPlaceOrder.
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

public class OddsPlaceOrderPresenter extends BasePersenter {
    public OddsPlaceOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        // A new Gson is built on every call, so no serializer state carries over between requests.
        Gson gson = new Gson();
        String json = gson.toJson(objects[0]);
        // The explicit utf-8 charset makes OkHttp encode the JSON string as UTF-8 and send that
        // content type with the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return service.oddsPlaceOrder(requestBody);
    }
}
