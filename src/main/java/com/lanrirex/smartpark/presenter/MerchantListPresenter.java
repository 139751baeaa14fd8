/*
 * Loads the merchant list by handing the first argument, taken as a Map of query values, to
 * Apiservice.getMerchantList.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

public class MerchantListPresenter extends BasePersenter {
    public MerchantListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // The raw Map cast is unchecked, so any Map implementation passes and its key and value
        // types are not verified here.
        return NetWorkHttp.instance().create(Apiservice.class).getMerchantList((Map) objects[0]);
    }
}
