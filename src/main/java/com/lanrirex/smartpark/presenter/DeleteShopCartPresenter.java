/*
 * Removes shopping-cart entries by passing an int array to Apiservice.deleteShopCarList, so
 * several values go in one call.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class DeleteShopCartPresenter extends BasePersenter {


    public DeleteShopCartPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        // The cast needs a primitive int[]; an Integer[] or List throws ClassCastException, and an
        // int[] passed to observable stays one element of args because primitive arrays are not
        // spread into varargs.
        return NetWorkHttp.instance().create(Apiservice.class).deleteShopCarList((int[]) args[0]);
    }
}
