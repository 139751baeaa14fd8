/*
 * Queries category data from a parameter map forwarded to Apiservice.getcategoryId, a separate
 * method from the getCategoryId that CategoryIdOldPresenter calls.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 获取分类的数据
 * 自定义 ，通过子方法 观察者
 */

public class CategoryIdPresenter extends BasePersenter {
    public CategoryIdPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // The unchecked cast accepts any Map at runtime; only a non-Map args[0] throws
        // ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).getcategoryId((Map<String, Object>) args[0]);
    }


}
