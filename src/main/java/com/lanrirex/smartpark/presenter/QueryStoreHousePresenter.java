package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * Fetches store-house data through Apiservice.queryStoreHouse, which takes no parameters;
 * observable ignores whatever arguments it receives.
 */
public class QueryStoreHousePresenter extends BasePersenter {
    /**
     * The DataCall goes straight to BasePersenter's constructor, and this class keeps no state of
     * its own.
     */
    public QueryStoreHousePresenter(DataCall service) {
        super(service);
    }

    @Override
    public Observable observable(Object... args) {
       return NetWorkHttp.instance().create(Apiservice.class).queryStoreHouse();
    }
}
