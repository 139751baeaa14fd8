/*
 * Requests the getHomeServiceList data for the Integer in args[0], with the DataCall given to
 * BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class HousekeepingListPresenter extends BasePersenter{
    public HousekeepingListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // A missing or non-Integer first argument fails before any request is made.
        return NetWorkHttp.instance().create(Apiservice.class).getHomeServiceList((Integer) args[0]);
    }
}
