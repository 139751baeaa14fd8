/*
 * Loads the prize list through Apiservice.getPrizeList; every argument passed to observable is
 * ignored and the service's Observable is returned unchanged.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class PrizeListPresenter extends BasePersenter {
    public PrizeListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        return    NetWorkHttp.instance().create(Apiservice.class).getPrizeList();
    }
}
