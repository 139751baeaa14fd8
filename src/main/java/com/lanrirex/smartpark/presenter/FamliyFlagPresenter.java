/*
 * Sends the manage-flag setting as a JSON body: observable converts args[0] with Gson and wraps it
 * in an OkHttp RequestBody for Apiservice.famliyFlag.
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

/**
 * 设置是否管理标识
 */
public class FamliyFlagPresenter extends BasePersenter {
    public FamliyFlagPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        String json = new Gson().toJson(args[0]);
        // The content type marks the body as UTF-8 JSON, matching the Gson output.
        return apiservice.famliyFlag(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
}
