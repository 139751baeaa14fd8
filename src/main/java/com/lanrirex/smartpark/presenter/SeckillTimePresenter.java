/*
 * Builds the seckillTime call, which takes no arguments. Any parameters passed to the presenter
 * are ignored, so callers may invoke it with none.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class SeckillTimePresenter extends BasePersenter {
    public SeckillTimePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).seckillTime();
    }
}
