/*
 * Queries category data from a caller-supplied parameter map, forwarded to
 * Apiservice.getCategoryId, spelled with a capital I.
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

public class CategoryIdOldPresenter extends BasePersenter {
    public CategoryIdOldPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // The cast to Map<String, Object> is unchecked; generics are erased, so any Map passes
        // here and wrong key or value types surface only later.
        return NetWorkHttp.instance().create(Apiservice.class).getCategoryId((Map<String, Object>) args[0]);
    }


}
