/*
 * Looks up an address id by passing the first argument, which must be a String, to
 * Apiservice.queryAddressId.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryAddressIDPresenter extends BasePersenter {
    public QueryAddressIDPresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice netService= NetWorkHttp.instance().create(Apiservice.class);
        // Extra arguments are ignored; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        return netService.queryAddressId((String) args[0]);
    }
}
