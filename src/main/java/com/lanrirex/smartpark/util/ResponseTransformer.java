/*
 * Supplies an RxJava transformer for use with compose that returns the upstream observable
 * untouched, so it changes no items, errors or scheduling.
 */
package com.lanrirex.smartpark.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 结果原样传递: 业务码由各回调自行判断, 错误由订阅者交给 ExceptionHandle
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<T, T> handleResult() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream;
            }
        };
    }
}
