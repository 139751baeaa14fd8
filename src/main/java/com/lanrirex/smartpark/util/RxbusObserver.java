/*
 * Adapts RxJava's Observer so subclasses implement only onRxSubscribe and onRxNext. Errors and
 * completion are ignored, so an error ends the subscription without any notice to the subclass.
 */
package com.lanrirex.smartpark.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxBus 的观察者: 子类实现 onRxNext / onRxSubscribe
 */
public abstract class RxbusObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onRxSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        onRxNext(t);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public abstract void onRxNext(T t);

    public abstract void onRxSubscribe(Disposable d);
}
