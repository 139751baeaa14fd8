/*
 * Requests home popup data for the Integer in args[0], forwarding the DataCall to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class HomePopupPresenter extends BasePersenter{
    public HomePopupPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Only the first argument is read, and it must be an Integer.
        return NetWorkHttp.instance().create(Apiservice.class).homePopup((Integer) args[0]);
    }
}
