/*
 * Pays by balance for a share. params[0] is an Integer passed as its own argument, and params[1]
 * is serialized to the JSON request body.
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

public class ShareBalancepayPresenter extends BasePersenter {
    public ShareBalancepayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        // Only the second parameter goes into the body; swapping the two parameters fails the
        // Integer cast on the next line.
        String json = new Gson().toJson(params[1]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiservice.shareBalancePay((Integer) params[0], body);
    }
}
