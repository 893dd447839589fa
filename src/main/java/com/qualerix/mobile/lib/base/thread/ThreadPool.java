/*
 * Hands out one lazily built, process-wide set of executors: a pool of four core threads for
 * execute and submit, a one-thread queue for executeInBackground, a two-thread scheduler for
 * schedule, and a main-looper Handler for post. Each future from schedule is kept in a concurrent
 * set, so cancelAll and release can cancel every delayed task still tracked. Done futures are
 * purged on each new schedule, and cancel drops a single one. No method here shuts an executor
 * down, so every pool stays usable after release.
 */
package com.qualerix.mobile.lib.base.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared worker pool of the SDK: a plain pool for work, a scheduled pool for delayed tasks and
 * the main thread for results (post).
 */
public final class ThreadPool {

    /**
     * Volatile, so a thread that sees a non-null instance in the unlocked check also sees the
     * fully built pools.
     */
    private static volatile ThreadPool instance;

    private final ExecutorService executor;
    private final ExecutorService background;
    private final ScheduledExecutorService scheduler;
    private final Handler mainHandler;
    private final Set<Future<?>> scheduled = Collections.newSetFromMap(new ConcurrentHashMap<Future<?>, Boolean>());

    private ThreadPool() {
        // The work queue has no bound, so once four threads are busy, new tasks wait in the queue
        // and the pool does not grow toward sixteen; idle threads, core ones too, end after sixty
        // seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 16, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadPoolFactory(this));
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
        // One thread with a FIFO queue keeps background tasks strictly in submission order.
        ThreadPoolExecutor single = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadPoolFactory(this));
        single.allowCoreThreadTimeOut(true);
        background = single;
        ScheduledThreadPoolExecutor schedulePool = new ScheduledThreadPoolExecutor(2,
                new ScheduleThreadPoolFactory(this));
        // Cancelled delayed tasks leave the scheduler's queue at once instead of waiting there
        // until their delay ends.
        schedulePool.setRemoveOnCancelPolicy(true);
        scheduler = schedulePool;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static ThreadPool getInstance() {
        if (instance == null) {
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    instance = new ThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Runs on one background thread, one task after the other.
     */
    public void executeInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    /**
     * Runs on the main thread.
     */
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public <T> Future<T> submit(Callable<T> callable) {
        return executor.submit(callable);
    }

    public Future schedule(Runnable runnable, long delay, TimeUnit unit) {
        Future<?> future = scheduler.schedule(runnable, delay, unit);
        scheduled.add(future);
        // Dropping done futures here keeps the tracking set from growing with every delayed task
        // ever scheduled.
        purge();
        return future;
    }

    public void cancel(Future future) {
        if (future != null) {
            // Passing true interrupts the task if it is already running.
            future.cancel(true);
            scheduled.remove(future);
        }
    }

    /**
     * Cancels every delayed task not yet run; the pools stay usable.
     */
    public void cancelAll() {
        for (Future<?> future : scheduled) {
            future.cancel(true);
        }
        scheduled.clear();
    }

    /**
     * Drops the pending delayed tasks. The pools are shared and stay open.
     */
    public void release() {
        cancelAll();
    }

    private void purge() {
        Iterator<Future<?>> iterator = scheduled.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDone()) {
                iterator.remove();
            }
        }
    }
}
