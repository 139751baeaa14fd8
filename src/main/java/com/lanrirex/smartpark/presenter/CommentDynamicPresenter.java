/*
 * Posts a comment by passing a caller-filled HashMap of fields to Apiservice.commentDynamic.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 评价动态
 */
public class CommentDynamicPresenter extends BasePersenter {

    public CommentDynamicPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // The raw HashMap cast checks only the container type; missing or misnamed keys are not
        // caught here.
        return NetWorkHttp.instance().create(Apiservice.class).commentDynamic((HashMap) args[0]);
    }
}
