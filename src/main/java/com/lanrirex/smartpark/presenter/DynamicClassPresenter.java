/*
 * Supplies the parameterless dynamic-class request to BasePersenter; the constructor only forwards
 * the DataCall.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DynamicClassPresenter extends BasePersenter{
    public DynamicClassPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Any args given are ignored because dynamicClass takes no parameters.
        return NetWorkHttp.instance().create(Apiservice.class).dynamicClass();
    }
}
