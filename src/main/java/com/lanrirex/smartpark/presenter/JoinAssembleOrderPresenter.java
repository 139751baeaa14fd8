/*
 * Forwards a parameter map to Apiservice.joinAssembleOrder as the request, with the DataCall given
 * to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class JoinAssembleOrderPresenter extends BasePersenter{
    public JoinAssembleOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be a HashMap, or the cast throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).joinAssembleOrder((HashMap)args[0]);
    }
}
