/*
 * Queries addresses for an order item through Apiservice.queryAddress, sending product_id, sku_id
 * and num only when exactly three arguments are given.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryAddressPresenter extends BasePersenter {
    public QueryAddressPresenter(DataCall service) {
        super(service);
    }

    @Override
    public Observable observable(Object... args) {
        Apiservice apiservice =NetWorkHttp.instance().create(Apiservice.class);

        Map<String, Object> param=new HashMap<>();
        // Any other argument count, including none, sends an empty map, so the request then
        // carries none of these three keys.
        if(args.length == 3 ){
            param.put("product_id",args[0]);
            param.put("sku_id",args[1]);
            param.put("num",args[2]);

        }

        return apiservice.queryAddress(param);

    }
}
