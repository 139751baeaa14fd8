/*
 * Same callback shape as DataCall but a separate type, so neither can stand in for the other.
 */
package com.lanrirex.smartpark.core;

public interface DataProductsCall<T> {
    void onSuccess(T result);
    void onError(Throwable throwable);
}
