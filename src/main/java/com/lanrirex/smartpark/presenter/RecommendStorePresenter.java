/*
 * Asks the Apiservice proxy for recommended stores. observable casts its first three parameters to
 * String in order, so a missing argument throws ArrayIndexOutOfBoundsException and a non-String
 * one throws ClassCastException before any request is made.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class RecommendStorePresenter extends BasePersenter {
    public RecommendStorePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // Needs three String arguments: community id, community name and house id.
        return NetWorkHttp.instance().create(Apiservice.class).getRecommendStore((String) params[0],(String) params[1],(String) params[2]);
    }
}
