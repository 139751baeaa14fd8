/*
 * Fetches advertisement banners by forwarding a single Integer argument to Apiservice.getBanner
 * and returning its Observable.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取所有广告的信息
 * 自定义 ，通过子方法 观察者
 */

public class BannerPresenter extends BasePersenter {
    public BannerPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Only args[0] is read; extra arguments are ignored, and a non-Integer value throws
        // ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).getBanner((Integer) args[0]);
    }


}
