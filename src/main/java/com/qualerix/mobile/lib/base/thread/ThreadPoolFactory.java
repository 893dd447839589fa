/*
 * Creates threads for the general pool, giving each one the same name ThreadPool and keeping the
 * Thread defaults otherwise.
 */
package com.qualerix.mobile.lib.base.thread;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

final class ThreadPoolFactory implements ThreadFactory {

    final ThreadPool pool;

    ThreadPoolFactory(ThreadPool pool) {
        this.pool = pool;
    }

    @Override
    public final Thread newThread(@NonNull Runnable r) {
        return new Thread(r, "ThreadPool");
    }
}
