/*
 * Supplies the parameterless getGiverWater category request to BasePersenter, which holds the
 * DataCall.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class GiveWaterClassPresenter extends BasePersenter{
    public GiveWaterClassPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Arguments are ignored because the service method takes none.
        return NetWorkHttp.instance().create(Apiservice.class).getGiverWater();
    }
}
