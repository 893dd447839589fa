/*
 * When run, reports a "pull device task timeout" failure with code "-1" to the caller and calls
 * ThreadPool.release(), the same release TaskInfoCallback makes when a task ends.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetTaskInfoCallback;

/**
 * DESC：
 * 1.task info time out runnable.
 */
final class TaskInfoTimeoutRunnable implements Runnable {

    final IGetTaskInfoCallback callback;

    TaskInfoTimeoutRunnable(IGetTaskInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailed("-1", "pull device task timeout");
        ThreadPool.getInstance().release();
    }
}
