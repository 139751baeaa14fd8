/*
 * Supplies the applyIdInfo call with two arguments in fixed order: args[0] an Integer id and
 * args[1] a HashMap of parameters; swapping them fails the casts.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class ApplyInfoPresenter extends BasePersenter {
    public ApplyInfoPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        return NetWorkHttp.instance().create(Apiservice.class).applyIdInfo((Integer) args[0], (HashMap) args[1]);
    }
}
