/*
 * Pays with points by passing the first argument, which must be an ArrayList, to
 * Apiservice.pointsArrayPay.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.ArrayList;

public class PointsArrayPresenter extends BasePersenter {
    public PointsArrayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // The raw ArrayList cast checks only the list class, not element types; a List made by
        // Arrays.asList is not an ArrayList and throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).pointsArrayPay((ArrayList) objects[0]);
    }
}
