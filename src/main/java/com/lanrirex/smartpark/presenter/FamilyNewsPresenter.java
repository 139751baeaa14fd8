/*
 * Sends the property-family request as a JSON body: observable serializes the first argument with
 * Gson and passes it to Apiservice.getPropertyFamily, while the DataCall goes to BasePersenter.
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

public class FamilyNewsPresenter extends BasePersenter {
    public FamilyNewsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        // Any object works here because Gson serializes it reflectively; a null argument becomes
        // the JSON literal null.
        String json = new Gson().toJson(args[0]);
        return apiservice.getPropertyFamily(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
}
