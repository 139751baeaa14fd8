/*
 * Base for presenters whose response is a ShakeBean. A subclass supplies the Observable, and
 * reqeust or reqeustNew runs it on an io thread, delivers on the Android main thread and reports
 * to the DataCall. Both methods share the running flag, which drops any call made while a request
 * is in flight. unBind clears the callback so that later results are discarded instead of reaching
 * a detached view.
 */
package com.lanrirex.smartpark.presenter;

import android.util.Log;

import com.lanrirex.smartpark.bean.ShakeBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.core.RetRofitSubscriber;
import com.lanrirex.smartpark.util.ExceptionHandle;
import com.lanrirex.smartpark.util.ResponseTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class ShakeBasePersenter {
    private DataCall dataCall;

    public ShakeBasePersenter(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    /**
     * Set before a request subscribes and cleared by its outcome; while it is true, both request
     * methods return at once.
     */
    private boolean running;

    /**
     * The response passes through ResponseTransformer.handleResult before the thread switch. The
     * success and error consumers both reset running before notifying, so a callback may start the
     * next request.
     */
    public void reqeust(Object... params) {
        if (running) {
            return;
        }
        running = true;

        observable(params).compose(ResponseTransformer.<ShakeBean>handleResult())
                .compose(new ObservableTransformer<ShakeBean, ShakeBean>() {
                    @Override
                    public ObservableSource<ShakeBean> apply(Observable<ShakeBean> upstream) {
                        // Work runs on the io scheduler, and results are observed on the main
                        // thread so that callbacks can touch views.
                        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ShakeBean>() {
                               @Override
                               public void accept(ShakeBean shakeBean) throws Exception {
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

                                Log.d("luchengs", "错误"+throwable.getMessage());

                                if (dataCall != null) {
                                    dataCall.onError(ExceptionHandle.handleException(throwable));
                                }
                            }
                        }

                );

    }


    /**
     * Uses the same pipeline, but running is reset in doFinally, which fires on completion, error
     * or disposal. Results go to a RetRofitSubscriber built from the dataCall held when the call
     * starts.
     */
    public void reqeustNew(Object... params) {
        if (running) {
            return;
        }
        running = true;
        observable(params).compose(ResponseTransformer.<ShakeBean>handleResult())
                .compose(new ObservableTransformer<ShakeBean, ShakeBean>() {
                    @Override
                    public ObservableSource<ShakeBean> apply(Observable<ShakeBean> upstream) {
                        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        running = false;
                    }
                })
                .subscribe(new RetRofitSubscriber(dataCall) {
                });
    }

    /**
     * Subclasses return the network call for the given params; a new Observable is built for each
     * request.
     */
    protected abstract Observable observable(Object... params);


    public boolean isRunning() {
        return running;
    }

    /**
     * Only the callback is cleared. A request already in flight still finishes and resets running,
     * but reqeust's null checks drop its result.
     */
    public void unBind() {
        dataCall = null;
    }
}
