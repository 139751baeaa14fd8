/*
 * Adapts an RxJava Observer to a DataCall. Each onNext is passed to onSuccess, and each error goes
 * through ExceptionHandle.handleException before reaching onError. onSubscribe and onComplete do
 * nothing, so the Disposable isn't kept for cancelling.
 */
package com.lanrirex.smartpark.core;

import com.lanrirex.smartpark.util.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RetRofitSubscriber<T> implements Observer<T> {
    private DataCall mDataCall;

    protected RetRofitSubscriber(DataCall dataCall) {
        mDataCall = dataCall;
    }

    @Override
    public void onError(Throwable e) {
        mDataCall.onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onNext(T t) {
        mDataCall.onSuccess(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
