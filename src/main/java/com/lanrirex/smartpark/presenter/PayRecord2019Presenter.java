/*
 * Loads a payment record list by handing the first argument, cast to String, to
 * Apiservice.get2019PayRecordList.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class PayRecord2019Presenter extends BasePersenter {

    public PayRecord2019Presenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // A null first argument passes the String cast and reaches the service unchanged; any
        // non-String value throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).get2019PayRecordList((String) objects[0]);
    }
}
