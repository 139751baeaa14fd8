/*
 * Builds the getServiceMenu call, which takes no arguments. Parameters given to the presenter are
 * ignored, so it can be invoked with none.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceExperiencePresenter extends BasePersenter {
    public ServiceExperiencePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getServiceMenu();
    }
}
