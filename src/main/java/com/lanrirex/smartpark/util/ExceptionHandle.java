/*
 * Turns any throwable from a network call into a new plain Throwable whose only useful part is its
 * message, the text meant for the user. For a Retrofit HttpException whose code is in the first
 * case group, the error body is parsed with Gson into DataErrorBean and its message is used. Other
 * HTTP codes, and each recognised exception type, get a fixed text, and anything else gets the
 * unknown-error text. The original type, cause and stack trace are not carried into the result.
 */
package com.lanrirex.smartpark.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lanrirex.smartpark.bean.DataErrorBean;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @describe 网络错误码解析
 */
public class ExceptionHandle {

    // 错误码
    private static final int PROPERTY_TIPS = 2; // 提示
    /**
     * The service's own business codes (2, 200, 202) share one switch with real HTTP statuses in
     * handleException.
     */
    private static final int PROPERTY_ERROR = 200; // 业务错误
    private static final int REQUEST_TIPS = 202; // 请求成功 业务错误提示

    private static final int UNAUTHORIZED = 401; //用户登录信息失效
    private static final int FORBIDDEN = 403; //没有权限进行该操作
    private static final int NOT_FOUND = 404; //请求的资源不存在
    private static final int REQUEST_TIMEOUT = 408; //请求超时
    private static final int REQUEST_ERROR = 402; //请求错误
    private static final int INTERNAL_SERVER_ERROR = 500; //服务器内部错误
    private static final int BAD_GATEWAY = 502;  //网关错误
    private static final int SERVICE_UNAVAILABLE = 503; //服务不可用
    private static final int GATEWAY_TIMEOUT = 504; //网关超时

    public static Throwable handleException(Throwable e) {
        Throwable ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            String msg = "网络错误";
            // Every code in this group expects an error body in the JSON shape of DataErrorBean.
            switch (httpException.code()) {
                case PROPERTY_TIPS:
                case PROPERTY_ERROR:
                case REQUEST_TIPS:
                case NOT_FOUND:
                case UNAUTHORIZED:
                case REQUEST_ERROR:
                    // If reading the body throws, string stays null, and Gson's fromJson returns
                    // null for null or empty input, so msg keeps the default network-error text.
                    String string = null;
                    try {
                        string = ((HttpException) e).response().errorBody().string();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    Gson gson = new Gson();
                    DataErrorBean errorBean = gson.fromJson(string, DataErrorBean.class);
                    // A parsed bean replaces the default text with whatever message it holds, even
                    // a null one.
                    if (errorBean != null) {
                        msg = errorBean.getMessage();
                    }
                    break;
                // Any other status, for example 500 or 504, gets the generic network-error text.
                default:
                    msg = "网络错误";
                    break;
            }
            ex = new Throwable(msg);
        } else if (e instanceof ServerException) {    //服务器错误
            ServerException resultException = (ServerException) e;
            ex = new Throwable(resultException.message);
        } else if (e instanceof SocketTimeoutException) {
            ex = new Throwable("连接超时");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and java.text parse failures all produce the same parse-error text.
            ex = new Throwable("解析错误");        //均视为解析错误
        } else if (e instanceof ConnectException) {
            ex = new Throwable("连接失败");
        } else if (e instanceof SSLHandshakeException) {
            ex = new Throwable("证书验证失败");
        } else {
            ex = new Throwable("未知错误"); //未知错误
        }
        return ex;
    }

    /**
     * 约定异常
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
    }


    /**
     * Pairs a cause with an int code; the public message field is separate from Exception's own
     * message and the constructor leaves it unset.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * 服务器错误code
     */
    class ServerException extends RuntimeException {
        /**
         * handleException reads only message; code is carried but not consulted there.
         */
        int code;
        String message;
    }
}
