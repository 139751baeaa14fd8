/*
 * Issues the parameterless dry-cleaning category request through Apiservice, with the DataCall
 * passed up to BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 干洗分类
 */
public class DryCleaningClassPresenter extends BasePersenter{
    public DryCleaningClassPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // Arguments are ignored because the service method takes none.
        return NetWorkHttp.instance().create(Apiservice.class).getDryCleaning();
    }
}
