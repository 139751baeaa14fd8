/*
 * Requests a product list by copying eight positional arguments into a query map that is passed to
 * Apiservice.getProducts.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ProductsPresenter extends BasePersenter {

    public ProductsPresenter(DataCall service) {
        super(service);
    }

    @Override
    public Observable observable(Object... param) {

        Apiservice mProductsService =NetWorkHttp.instance().create(Apiservice.class);

        // The positions are fixed as cate_id, store_id, store_cate_id, page, community_id,
        // include, name and house_id. Fewer than eight arguments throws
        // ArrayIndexOutOfBoundsException, and null entries are kept because HashMap accepts null
        // values.
        Map<String, Object> data = new HashMap<>();
        data.put("cate_id", param[0]);
        data.put("store_id", param[1]);
        data.put("store_cate_id", param[2]);
        data.put("page",param[3]);
        data.put("community_id", param[4]);
        data.put("include",param[5]);
        data.put("name",param[6]);
        data.put("house_id",param[7]);

        return mProductsService.getProducts(data);
    }
}
