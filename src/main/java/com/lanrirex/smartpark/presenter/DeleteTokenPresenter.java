/*
 * Builds the deleteToken request, which needs no input, and returns its Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DeleteTokenPresenter extends BasePersenter {

    public DeleteTokenPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Any arguments passed in are ignored.
        return NetWorkHttp.instance().create(Apiservice.class).deleteToken();
    }
}
