/*
 * Base for presenters that run one network request at a time. A subclass builds the stream from
 * the call's arguments. reqeust and reqeustNew pass it through ResponseTransformer.handleResult,
 * subscribe on the io scheduler, observe on the main thread and deliver to the DataCall. The
 * running flag drops new calls until the current one ends. reqeust handles success and error
 * itself and maps errors through ExceptionHandle, while reqeustNew gives the dataCall reference
 * held at subscription to RetRofitSubscriber.
 */
package com.lanrirex.smartpark.base;

import android.util.Log;

import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.core.RetRofitSubscriber;
import com.lanrirex.smartpark.util.ExceptionHandle;
import com.lanrirex.smartpark.util.ResponseTransformer;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePersenter {

    /**
     * 是否在请求中
     */
    private boolean running;
    /**
     * 请求成功后的数据回调
     */
    private DataCall dataCall;
    /**
     * The request reqeust started last; cancel drops it.
     */
    private Disposable current;


    public BasePersenter(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    /**
     * A call made while one is running is dropped, not queued; a second tap before the reply does
     * nothing.
     */
    public void reqeust(Object... objects) {
        if (running) {
            return;
        }
        running = true;
        // Stores the Disposable so cancel can dispose of it.
        current = observable(objects).compose(ResponseTransformer.handleResult())
                .compose(new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(Observable upstream) {
                        // The subscription work runs on the io scheduler, and replies come back on
                        // the main thread, where running and dataCall are updated.
                        return upstream.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        // Cleared before the callback so that onSuccess can start the next
                        // request.
                        running = false;
                        if (dataCall != null) {
                            dataCall.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        running = false;
                        Log.d("ReqLog", "错误" + throwable.getMessage());
                        if (dataCall != null) {
                            // The raw message is logged, then the error is converted by
                            // ExceptionHandle before it reaches onError.
                            dataCall.onError(ExceptionHandle.handleException(throwable));
                        }
                    }
                });
    }

    public void reqeustNew(Object... objects) {
        if (running) {
            return;
        }
        running = true;
        // The Disposable of this stream is not stored in current.
        observable(objects).compose(ResponseTransformer.handleResult())
                .compose(new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(Observable upstream) {
                        return upstream.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                }).doOnEach(new Consumer<Notification>() {
                    // doOnEach sees onNext, onError and onComplete alike, so any of them clears
                    // the flag.
                    @Override
                    public void accept(Notification notification) throws Exception {
                        // Cleared before the subscriber sees the event so it can start the next request.
                        running = false;
                    }
                }).subscribe(new RetRofitSubscriber(dataCall) {

        });
    }

    /**
     * 获取当前请求网络的状态
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Drops the request reqeust has in flight, if any: its reply never reaches dataCall, and the
     * next reqeust is sent at once.
     */
    public void cancel() {
        // current is null until reqeust first runs.
        if (current != null) {
            current.dispose();
        }
        // Cleared even when nothing is in flight, so the next call always goes through.
        running = false;
    }

    /**
     * 结束请求时 需要解绑接收数据函数
     */
    public void unBind() {
        // reqeust reads dataCall only when a reply arrives, so after this its replies are dropped;
        // it does not change the reference reqeustNew already gave RetRofitSubscriber.
        dataCall = null;
    }

    /**
     * Builds the request from the arguments given to reqeust or reqeustNew; reqeust's success
     * consumer takes each item as a Result.
     */
    protected abstract Observable observable(Object... objects);
}
