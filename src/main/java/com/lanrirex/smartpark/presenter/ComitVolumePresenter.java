/*
 * Turns a caller-supplied object into a JSON request body with Gson and sends it through
 * Apiservice.postComitVolume, the same build-and-send steps as BalanceShareUserPresenter.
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

public class ComitVolumePresenter extends BasePersenter {

    public ComitVolumePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // Gson serializes args[0] by its fields, so the object's field names become the JSON keys.
        String json = gson.toJson(args[0]);
        // The body is tagged application/json with UTF-8, so the string is sent as-is rather than
        // form-encoded.
        return service.postComitVolume(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
}
