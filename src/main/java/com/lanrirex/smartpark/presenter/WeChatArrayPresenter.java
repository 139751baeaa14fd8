/*
 * Supplies BasePersenter with an Observable from Apiservice.wechatArray, forwarding an ArrayList.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.ArrayList;

public class WeChatArrayPresenter extends BasePersenter {
    public WeChatArrayPresenter(DataCall callback) {
        super(callback);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be an ArrayList or null; a List of another class, such as one from
        // Arrays.asList, throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).wechatArray((ArrayList) params[0]);

    }
}
