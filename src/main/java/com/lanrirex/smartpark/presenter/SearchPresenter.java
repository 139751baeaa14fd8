/*
 * Runs the searchShopping call with four String arguments taken from params in order. Fewer than
 * four throws ArrayIndexOutOfBoundsException, and a non-String throws ClassCastException.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class SearchPresenter extends BasePersenter {
    public SearchPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).searchShopping((String) params[0],(String) params[1],(String) params[2],(String) params[3]);
    }
}
