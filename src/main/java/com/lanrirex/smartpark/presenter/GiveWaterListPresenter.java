/*
 * Requests the getGiverWaterList data for the Integer in args[0], with the DataCall passed up to
 * BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class GiveWaterListPresenter extends BasePersenter{
    public GiveWaterListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be an Integer, or the cast throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).getGiverWaterList((Integer) args[0]);
    }
}
