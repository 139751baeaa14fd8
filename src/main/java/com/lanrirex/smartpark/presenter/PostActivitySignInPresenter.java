/*
 * Submits an activity sign-in by posting the first argument as a UTF-8 JSON body to
 * Apiservice.getActivitySignIn.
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

public class PostActivitySignInPresenter extends BasePersenter {
    public PostActivitySignInPresenter(DataCall dataCall) {
        super(dataCall);
    }

    /**
     * This override widens observable to public, so code outside the package can build the sign-in
     * request directly, not only through BasePersenter.
     */
    @Override
    public Observable observable(Object... objects) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String json = gson.toJson(objects[0]);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return service.getActivitySignIn(requestBody);
    }
}
