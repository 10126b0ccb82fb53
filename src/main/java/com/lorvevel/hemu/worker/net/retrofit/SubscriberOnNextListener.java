/*
 * Three callbacks a caller implements to receive values, completion and errors.
 */
package com.lorvevel.hemu.worker.net.retrofit;

public interface SubscriberOnNextListener<T> {
    void onCompleted();

    void onError(Throwable e);

    void onNext(T t);
}
