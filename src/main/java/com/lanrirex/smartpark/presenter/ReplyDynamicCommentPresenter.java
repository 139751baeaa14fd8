/*
 * Passes a HashMap from params[0] straight to Apiservice.replyComment, so the caller chooses the
 * keys and values sent. Any other type fails the cast with ClassCastException.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class ReplyDynamicCommentPresenter extends BasePersenter {
    public ReplyDynamicCommentPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {

        return NetWorkHttp.instance().create(Apiservice.class).replyComment((HashMap) params[0]);
    }
}
