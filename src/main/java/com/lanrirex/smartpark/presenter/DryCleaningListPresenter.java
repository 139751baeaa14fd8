/*
 * Requests the dry-cleaning list for a single Integer taken from the first argument, with the
 * DataCall passed up to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DryCleaningListPresenter extends BasePersenter{
    public DryCleaningListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // args[0] must be an Integer; a Long or String here throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).getDryCleaningList((Integer) args[0]);
    }
}
