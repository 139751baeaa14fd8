/*
 * Places a group-buy order by turning the first argument into a JSON request body with Gson and
 * handing it to Apiservice.groupShopOrder, while the DataCall goes to BasePersenter.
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
 * 团购下单
 */
public class GroupPlaceOrderPresenter extends BasePersenter {
    public GroupPlaceOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        // A fresh Gson is built on each call; args[0] may be any object, and null serializes to
        // the literal null.
        String json = new Gson().toJson(args[0]);
        return apiservice.groupShopOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
}
