/*
 * Requests one product's details by Integer id. The request always asks for the skus, store,
 * crowd, advance, group and odds sections, and adds location filters only when exactly four
 * arguments are given.
 */
package com.lanrirex.smartpark.presenter;

import android.text.TextUtils;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ProductsDetailsPresenter extends BasePersenter {
    public ProductsDetailsPresenter(DataCall service) {
        super(service);
    }

    @Override
    public Observable observable(Object... param) {
        Apiservice   mProductsService =NetWorkHttp.instance().create(Apiservice.class);
        Map<String, Object> data = new HashMap<>();
        data.put("include", "skus,store,crowd,advance,group,odds");

        // With four arguments, a non-empty house_id wins. Otherwise community_id and name are sent
        // only if both are non-empty; for example (7, "3", "A", "") sends community_id "3" and
        // name "A".
        if(param.length == 4){
            if(!TextUtils.isEmpty((String)param[3])){
                data.put("house_id",param[3]);
            }else {
                if(!TextUtils.isEmpty((String)param[1]) && !TextUtils.isEmpty((String)param[2])){
                    data.put("community_id",param[1]);
                    data.put("name",param[2]);
                }
            }
        }

        return mProductsService.queryDetails((Integer) param[0],data);
    }
}
