/*
 * Adapts a RequestCall to Callable so an executor can run it; each call() returns
 * HttpEngine.executeSync's result unchanged.
 */
package com.qualerix.mobile.lib.base.http.request;

import com.qualerix.mobile.lib.base.http.HttpEngine;

import java.util.concurrent.Callable;

final class RequestCallable<T> implements Callable<T> {

    final RequestCall requestCall;

    RequestCallable(RequestCall requestCall) {
        this.requestCall = requestCall;
    }

    @Override
    public T call() {
        // Repeated calls pass the same stored RequestCall again.
        return HttpEngine.executeSync(requestCall);
    }
}
