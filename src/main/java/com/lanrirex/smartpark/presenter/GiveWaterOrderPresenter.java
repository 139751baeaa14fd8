/*
 * Builds the getGiveWaterOrder request from two Integer arguments, forwarding the DataCall to
 * BasePersenter.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class GiveWaterOrderPresenter extends BasePersenter{
    public GiveWaterOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // The fixed string items.serve always goes first, then args[0] and args[1]; both must be
        // present and must be Integers.
        return NetWorkHttp.instance().create(Apiservice.class).getGiveWaterOrder("items.serve", (Integer) args[0],(Integer) args[1]);
    }
}
