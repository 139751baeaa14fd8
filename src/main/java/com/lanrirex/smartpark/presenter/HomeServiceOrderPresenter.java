/*
 * Builds the home-service order request from two Integer arguments, with the DataCall passed up to
 * BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class HomeServiceOrderPresenter extends BasePersenter{
    public HomeServiceOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // The literal items.serve is always passed first, followed by args[0] and args[1], so two
        // Integers are required.
        return NetWorkHttp.instance().create(Apiservice.class).getHomeServicerOrder("items.serve", (Integer) args[0],(Integer) args[1]);
    }
}
