/*
 * Fetches all categories; the request takes no parameters and returns the Observable from
 * Apiservice.getCategory.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取分类的数据
 * 自定义 ，通过子方法 观察者
 */

public class CategoryPresenter extends BasePersenter {
    public CategoryPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Any arguments supplied are ignored, so every call builds the same request.
        return NetWorkHttp.instance().create(Apiservice.class).getCategory();
    }


}
