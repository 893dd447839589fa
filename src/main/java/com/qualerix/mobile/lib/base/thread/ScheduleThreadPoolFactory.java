/*
 * Creates threads for the scheduled pool, giving each one the same name ScheduleThreadPool and
 * keeping the Thread defaults for priority and daemon status.
 */
package com.qualerix.mobile.lib.base.thread;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

final class ScheduleThreadPoolFactory implements ThreadFactory {

    final ThreadPool pool;

    ScheduleThreadPoolFactory(ThreadPool pool) {
        this.pool = pool;
    }

    @Override
    public final Thread newThread(@NonNull Runnable r) {
        return new Thread(r, "ScheduleThreadPool");
    }
}
