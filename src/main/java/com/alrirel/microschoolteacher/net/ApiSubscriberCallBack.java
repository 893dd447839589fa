package com.alrirel.microschoolteacher.net;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber for the Flowable interfaces of the api package: requests every item and hands the
 * response to {@link #onSuccess}, a network or parse failure to {@link #onFailure}.
 */
public abstract class ApiSubscriberCallBack<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        onFailure(t);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable t);
}
