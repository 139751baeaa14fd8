/*
 * Lists collected goods, taking no input and returning the Observable from
 * Apiservice.queryCollecttionGoods.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class CollectionGoodsPresenter extends BasePersenter {

    public CollectionGoodsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args is ignored, so nothing the caller passes reaches the request.
        return NetWorkHttp.instance().create(Apiservice.class).queryCollecttionGoods();
    }
}
