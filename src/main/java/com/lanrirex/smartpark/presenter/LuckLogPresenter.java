/*
 * Fetches the luck log through Apiservice.getLuckLog without parameters; any arguments the caller
 * passes to observable are ignored, so it can be called with none.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class LuckLogPresenter extends BasePersenter {
    public LuckLogPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        return NetWorkHttp.instance().create(Apiservice.class).getLuckLog();
    }
}
