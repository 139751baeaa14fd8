/*
 * Fetches a product's comments by forwarding an Integer and a HashMap, taken from the caller's
 * arguments, to Apiservice.getProductComment.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class ProductCommentListPresenter extends BasePersenter {
    public ProductCommentListPresenter(DataCall service) {
        super(service);
    }

    @Override
    protected Observable observable(Object... args) {
       // Argument order is fixed: args[0] must be an Integer and args[1] a HashMap, or the casts
       // throw.
       return NetWorkHttp.instance().create(Apiservice.class).getProductComment((Integer)args[0],(HashMap)args[1]);
    }
}
