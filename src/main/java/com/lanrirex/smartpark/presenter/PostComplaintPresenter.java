/*
 * Files a complaint by converting the first argument to JSON and posting it as the request body of
 * Apiservice.postComplaint.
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

public class PostComplaintPresenter extends BasePersenter {

    public PostComplaintPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String json = gson.toJson(objects[0]);
        // The charset in the media type makes OkHttp encode the text as UTF-8, so non-ASCII
        // complaint text keeps its characters in the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return service.postComplaint(requestBody);
    }
}
