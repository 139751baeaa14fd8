/*
 * Loads the payment record list by serializing the first argument with Gson and posting it as a
 * UTF-8 JSON body to Apiservice.getPayRecordList.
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

public class PayRecordPresenter extends BasePersenter {

    public PayRecordPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // Gson uses the runtime type of objects[0], so a Map argument becomes a JSON object of its
        // entries and a bean becomes one of its fields.
        String json = gson.toJson(objects[0]);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return service.getPayRecordList(requestBody);
    }
}
