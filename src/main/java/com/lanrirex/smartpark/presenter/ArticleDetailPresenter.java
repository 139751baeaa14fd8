/*
 * Supplies the getArticleDetail call, taking args[0] as an Integer; an int passed to the request
 * is autoboxed and casts back without loss.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;

import io.reactivex.Observable;

public class ArticleDetailPresenter extends BasePersenter {
    public ArticleDetailPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        return NetWorkHttp.instance().create(Apiservice.class).getArticleDetail((Integer) args[0]);
    }
}
