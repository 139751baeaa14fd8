/*
 * Posts a dynamic by handing a HashMap of string fields and an int array, in that argument order,
 * to Apiservice.publishDynamic.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class PublishDynamicPresenter extends BasePersenter {
    public PublishDynamicPresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {
        // Only the raw HashMap type is checked at runtime; the String type arguments are not.
        return NetWorkHttp.instance().create(Apiservice.class).publishDynamic((HashMap<String, String>)args[0],(int[]) args[1]);
    }
}
