/*
 * Supplies the parameterless groupProducts request to BasePersenter; the constructor only forwards
 * the DataCall.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class GroupClassPresenter extends BasePersenter{
    public GroupClassPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Any arguments are discarded because groupProducts takes none.
        return NetWorkHttp.instance().create(Apiservice.class).groupProducts();
    }
}
