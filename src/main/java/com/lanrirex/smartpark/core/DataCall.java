/*
 * Two-method callback: onSuccess gets the typed result, and onError gets the failure.
 */
package com.lanrirex.smartpark.core;

public interface DataCall<T> {
    void onSuccess(T result);

    void onError(Throwable throwable);
}
