/*
 * Requests details for the Integer passed as the first argument, with the DataCall forwarded to
 * BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DynamicDetailsPresenter extends BasePersenter{
    public DynamicDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Passing anything but an Integer in args[0] throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).dynamicDetails((Integer)args[0]);
    }
}
