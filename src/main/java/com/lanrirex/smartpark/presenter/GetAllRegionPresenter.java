/*
 * Requests regions for a String key taken from args[0], with the DataCall forwarded to
 * BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class GetAllRegionPresenter extends BasePersenter{
    public GetAllRegionPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a String; a numeric code passed as an Integer fails the cast.
        return NetWorkHttp.instance().create(Apiservice.class).getAllRegion((String) args[0]);
    }
}
