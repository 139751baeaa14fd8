/*
 * Provides a process-wide event bus over a serialized PublishSubject: post pushes any object, and
 * toObserverable filters the stream by class. Subscribers receive only events posted after they
 * subscribe.
 */
package com.lanrirex.smartpark.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: post 发送事件, toObserverable 按类型接收
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
