/*
 * Serializes args[0] to JSON with Gson and posts it as a UTF-8 application/json body through
 * addCollectGoodsAddress. The Observable goes back to BasePersenter.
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

public class AddCollectGoodsAddressPresenter extends BasePersenter {
    public AddCollectGoodsAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        //把请求参数对象转换成json串
        Gson gson = new Gson();
        // args[0] can be any object Gson can serialize, such as a bean or a map; its fields become
        // the JSON keys.
        String json = gson.toJson(args[0]);
        //然后把json串以字符串的形式传入到请求体中
        return apiservice.addCollectGoodsAddress(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
}
