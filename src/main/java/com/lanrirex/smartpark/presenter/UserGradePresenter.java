/*
 * Supplies BasePersenter with an Observable from Apiservice.userGrade, which takes no arguments.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class UserGradePresenter extends BasePersenter {
    public UserGradePresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params is never read, so calling with no arguments is valid.
        return NetWorkHttp.instance().create(Apiservice.class).userGrade();

    }
}
