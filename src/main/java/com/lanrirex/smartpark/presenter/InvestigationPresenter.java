/*
 * Sends the investigation list request as a JSON body: args[0] is serialized with Gson, wrapped in
 * a UTF-8 JSON RequestBody and passed to Apiservice.getInvestigationList.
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

public class InvestigationPresenter extends BasePersenter {
    public InvestigationPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        // Any object can be passed because Gson serializes it reflectively; null becomes the JSON
        // literal null.
        String json = new Gson().toJson(args[0]);
        return apiservice.getInvestigationList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
}
