/*
 * Fetches a ShopBean using three String arguments and reports it to a DataProductsCall. reqeust
 * builds the call through observable, unwraps it with ResponseTransformer.handleResult, subscribes
 * on an io thread and observes on the Android main thread. A running flag drops calls that arrive
 * while one is in flight, and unBind detaches the callback so that late results are discarded.
 */
package com.lanrirex.smartpark.presenter;

import com.lanrirex.smartpark.bean.ShopBean;
import com.lanrirex.smartpark.core.DataProductsCall;
import com.lanrirex.smartpark.http.Apiservice;
import com.lanrirex.smartpark.http.NetWorkHttp;
import com.lanrirex.smartpark.util.ExceptionHandle;
import com.lanrirex.smartpark.util.ResponseTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShopBeanPresenter {
    private DataProductsCall dataCall;

    public ShopBeanPresenter(DataProductsCall dataCall) {
        this.dataCall = dataCall;
    }

    /**
     * Cleared in both the success and error consumers before the callback runs, so a callback may
     * issue a new request at once.
     */
    private boolean running;

    /**
     * Calls made while running is true return without doing anything, so a second call made before
     * the first finishes is lost rather than queued.
     */
    public void reqeust(Object... params) {
        if (running) {
            return;
        }
        running = true;

        observable(params).compose(ResponseTransformer.<ShopBean>handleResult())
                .compose(new ObservableTransformer<ShopBean, ShopBean>() {
                    @Override
                    public ObservableSource<ShopBean> apply(Observable<ShopBean> upstream) {
                        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ShopBean>() {
                               @Override
                               public void accept(ShopBean shakeBean) throws Exception {
                                   // Resetting the flag first keeps a later reqeust from being
                                   // dropped even if dataCall is null.
                                   running = false;
                                   if (dataCall != null) {
                                       dataCall.onSuccess(shakeBean);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                running = false;
                                if (dataCall != null) {
                                    dataCall.onError(ExceptionHandle.handleException(throwable));
                                }
                            }
                        }

                );

    }


    /**
     * Public, unlike the abstract hook in ShakeBasePersenter. params[0] to params[2] must be
     * Strings, passed in order to getShopBean.
     */
    public Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getShopBean((String) params[0], (String) params[1], (String) params[2]);
    }



    public boolean isRunning() {
        return running;
    }

    /**
     * Any request already in flight still completes, but the null checks in both consumers drop
     * its result.
     */
    public void unBind() {
        this.dataCall = null;
    }

}
