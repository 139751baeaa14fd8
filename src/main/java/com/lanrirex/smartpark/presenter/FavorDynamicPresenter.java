/*
 * Issues the favorDynamic request for the Integer in args[0], handing the DataCall to
 * BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class FavorDynamicPresenter extends BasePersenter{
    public FavorDynamicPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Only the first argument is read; extra arguments are ignored.
        return NetWorkHttp.instance().create(Apiservice.class).favorDynamic((Integer)args[0]);
    }
}
