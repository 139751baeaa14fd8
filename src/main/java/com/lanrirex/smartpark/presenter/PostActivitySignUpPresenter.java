/*
 * Submits an activity sign-up by serializing the first argument with Gson and posting it as the
 * body of Apiservice.getActivitySignUp.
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

public class PostActivitySignUpPresenter extends BasePersenter {
    public PostActivitySignUpPresenter(DataCall dataCall) {
        super(dataCall);
    }

    /**
     * Declared public, unlike the protected hook in most presenters, so callers in other packages
     * can call it directly to get the sign-up Observable.
     */
    @Override
    public Observable observable(Object... objects) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String json = gson.toJson(objects[0]);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return service.getActivitySignUp(requestBody);
    }
}
