/*
 * Requests the merchant class data from Apiservice.getMerchantClass; the override takes no input
 * from its argument array and returns that call's Observable as is.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class MerchantClassPresenter extends BasePersenter {
    public MerchantClassPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        return NetWorkHttp.instance().create(Apiservice.class).getMerchantClass();
    }
}
