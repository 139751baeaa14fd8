/*
 * Builds seckillProductDetails with Integers from params[0] and params[1]. The fixed text
 * "skus,store" is passed between them as the second argument, so callers supply only the two
 * numbers.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class SeckillProductDetailsPresenter extends BasePersenter {
    public SeckillProductDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).seckillProductDetails((Integer) params[0], "skus,store", (Integer) params[1]);
    }
}
