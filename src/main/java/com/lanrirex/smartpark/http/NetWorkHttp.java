/*
 * Builds one shared Retrofit whose OkHttp client runs HeaderUtils and then DomainInterceptor, so
 * every service made by create goes through both. DomainInterceptor rewrites each request's
 * scheme, host, port and path prefix from the base chosen by its Domain-Name header, or from the
 * smartpark.server system property when that is set. It strips the header before sending. Requests
 * it does not match go out unchanged.
 */
package com.lanrirex.smartpark.http;

import com.lanrirex.smartpark.util.HeaderUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例. 请求头 Domain-Name 选择后台地址(见 Api); 设置了系统属性 smartpark.server 时,
 * 所有请求(包括绝对地址)都改发到该服务器的 /域名/路径 下, 无 Domain-Name 的请求用 direct.
 */
public final class NetWorkHttp {

    /**
     * Read on every request rather than cached, so setting or clearing the property affects the
     * next request.
     */
    public static final String SERVER_PROPERTY = "smartpark.server";

    private static NetWorkHttp instance;

    private final Retrofit retrofit;

    private NetWorkHttp() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new HeaderUtils())
                .addInterceptor(new DomainInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Api.APP_TEST_SHOP)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls still build only one client and one Retrofit.
     */
    public static synchronized NetWorkHttp instance() {
        if (instance == null) {
            instance = new NetWorkHttp();
        }
        return instance;
    }

    /**
     * Each call returns a proxy for the service interface, and all proxies share this Retrofit and
     * its interceptors.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Domain-Name -> 后台地址
     */
    static class DomainInterceptor implements Interceptor {

        private final Map<String, String> domains = new HashMap<>();

        DomainInterceptor() {
            domains.put(Api.TEST_SHOP, Api.APP_TEST_SHOP);
            domains.put(Api.TEST_PROPERTY, Api.APP_TEST_PROPERTY);
            domains.put(Api.TEST_INVESTIGATION, Api.FIVE_ZHU_RIVERR_TWO);
            domains.put(Api.TEST_OFFLINE, Api.API_OFFLINE);
            domains.put(Api.TEST_OPEN_DOOR, Api.APP_TEST_OPEN_DOOR);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String domain = request.header("Domain-Name");
            String server = System.getProperty(SERVER_PROPERTY);
            HttpUrl base;
            if (server != null && !server.isEmpty()) {
                base = HttpUrl.get(server).newBuilder()
                        .addPathSegment(domain == null ? "direct" : domain).build();
            } else if (domain != null && domains.containsKey(domain)) {
                base = HttpUrl.get(domains.get(domain));
            } else {
                // Without a server, a missing or unknown Domain-Name leaves the request, header
                // included, untouched.
                return chain.proceed(request);
            }
            // Forcing a trailing slash keeps exactly one slash between the base path and the
            // request path.
            String prefix = base.encodedPath().endsWith("/") ? base.encodedPath() : base.encodedPath() + "/";
            // OkHttp paths always start with "/", so this drops it; with prefix /x/, the request
            // path /api/list becomes /x/api/list.
            String path = request.url().encodedPath().substring(1);
            // Only scheme, host, port and path change, so the request's query string is kept.
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .encodedPath(prefix + path)
                    .build();
            // The routing header is removed so the chosen server never receives it.
            return chain.proceed(request.newBuilder().url(url).removeHeader("Domain-Name").build());
        }
    }
}
