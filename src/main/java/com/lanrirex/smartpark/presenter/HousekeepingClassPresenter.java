/*
 * Supplies the parameterless getHomeService request to BasePersenter; the constructor only
 * forwards the DataCall.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class HousekeepingClassPresenter extends BasePersenter{
    public HousekeepingClassPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Caller arguments are ignored because the service takes none.
        return NetWorkHttp.instance().create(Apiservice.class).getHomeService();
    }
}
