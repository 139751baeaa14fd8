/*
 * Builds the dry-cleaning order request from two Integer arguments, handing the DataCall to
 * BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DryCleaningOrderPresenter extends BasePersenter{
    public DryCleaningOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // The first argument to the service is always the fixed string items.serve; args[0] and
        // args[1] follow in that order, so callers must pass two Integers.
        return NetWorkHttp.instance().create(Apiservice.class).getDryCleaningOrder("items.serve", (Integer) args[0],(Integer) args[1]);
    }
}
