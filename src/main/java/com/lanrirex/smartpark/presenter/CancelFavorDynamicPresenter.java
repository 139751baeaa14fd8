/*
 * Withdraws a like by forwarding one Integer argument to Apiservice.cancelfavorDynamic and
 * returning the Observable it gives.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 取消点赞
 */
public class CancelFavorDynamicPresenter extends BasePersenter {

    public CancelFavorDynamicPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Only args[0] is read and must be an Integer; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        return NetWorkHttp.instance().create(Apiservice.class).cancelfavorDynamic((Integer) args[0]);
    }
}
