/*
 * Fetches grid data from an Integer and a String argument, in that order, with the DataCall passed
 * to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 网格数据
 */
public class GridsPresenter extends BasePersenter {
    public GridsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Swapping the two arguments makes one of the casts fail with ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).getGrids((Integer)args[0],(String)args[1]);
    }
}
