/*
 * OkHttp interceptor that reads the saved token from App's shared preferences on every request,
 * adds a Bearer Authorization header when the token is non-empty, and always sets a JSON UTF-8
 * Content-Type.
 */
package com.lanrirex.smartpark.util;

import android.text.TextUtils;

import com.lanrirex.smartpark.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe 请求头拦截器
 */
public class HeaderUtils implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = App.getShare().getString("token", "");
        Request original = chain.request();
        Request.Builder request = original.newBuilder();
        // With no stored token, the request goes out with no Authorization header.
        if (!TextUtils.isEmpty(token)) {
            request.addHeader("Authorization", "Bearer " + token);
        }
        request.addHeader("Content-Type", "application/json;charset=UTF-8");
        Request build = request.build();
        return chain.proceed(build);
    }
}
