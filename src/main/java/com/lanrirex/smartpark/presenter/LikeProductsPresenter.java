/*
 * Fetches guess-you-like products for the Integer in args[0], forwarding the DataCall to
 * BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 猜你喜欢
 */
public class LikeProductsPresenter extends BasePersenter {
    public LikeProductsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Only args[0] is read; a non-Integer value throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).getLikeProducts((Integer) args[0]);
    }
}
