/*
 * Loads the personal center data through Apiservice.getPersonalCore; the override reads none of
 * its arguments and returns the service's Observable directly.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class PersonalCenterPresenter extends BasePersenter {
    public PersonalCenterPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {

        return    NetWorkHttp.instance().create(Apiservice.class).getPersonalCore();
    }
}
