/*
 * Supplies the applyIdAfterSale call, whose only input is args[0] cast to Integer; the DataCall
 * from the constructor is passed straight to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ApplyAfterSalePresenter extends BasePersenter {
    public ApplyAfterSalePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        return NetWorkHttp.instance().create(Apiservice.class).applyIdAfterSale((Integer) args[0]);
    }
}
