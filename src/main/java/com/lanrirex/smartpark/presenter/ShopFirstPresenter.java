/*
 * Supplies BasePersenter with an Observable from Apiservice.getShopFirst, forwarding a HashMap of
 * request values.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class ShopFirstPresenter extends BasePersenter {
    public ShopFirstPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // The raw HashMap cast checks only the map class, so a TreeMap or other Map throws
        // ClassCastException while entry types go unchecked.
        return NetWorkHttp.instance().create(Apiservice.class).getShopFirst((HashMap) params[0]);

    }
}
