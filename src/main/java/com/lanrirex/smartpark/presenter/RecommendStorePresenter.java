package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class RecommendStorePresenter extends BasePersenter {
    public RecommendStorePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // Needs at least two String arguments; params[1] is passed for both the second and the
        // third parameter.
        return NetWorkHttp.instance().create(Apiservice.class).getRecommendStore((String) params[0],(String) params[1],(String) params[1]);
    }
}
