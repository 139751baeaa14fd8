/*
 * Wraps the discount products list request for BasePersenter: the DataCall goes to the superclass
 * and observable passes a parameter map through to Apiservice.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class DisCountProductsPresenter extends BasePersenter {
    public DisCountProductsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Only args[0] is read, and it must be a HashMap.
        return NetWorkHttp.instance().create(Apiservice.class).discountProductsList((HashMap)args[0]);
    }
}
