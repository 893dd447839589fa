/*
 * Second step of a task lookup: once the server returns a task id, it starts fetching the task's
 * info on the shared ThreadPool and schedules a timeout task for the same callback. A missing or
 * empty id goes through this class's own onFailed, so it is logged and reported with an empty
 * error code.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.TaskIdData;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetTaskInfoCallback;

import java.util.concurrent.TimeUnit;

final class TaskInfoHttpCallback implements HttpCallback<TaskIdData> {

    final IGetTaskInfoCallback callback;

    TaskInfoHttpCallback(IGetTaskInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(TaskIdData taskIdData) {
        if (taskIdData == null || taskIdData.getTaskId() == null || taskIdData.getTaskId().isEmpty()) {
            onFailed("", "empty task id");
            return;
        }
        Logger.d("search taskId succeed:", taskIdData.toString());
        String taskId = taskIdData.getTaskId();
        IGetTaskInfoCallback getTaskInfoCallback = callback;
        Logger.i("get task info");
        Logger.d("taskId:", taskId);
        // Both runnables get the same callback: GetTaskInfoRunnable runs at once and
        // TaskInfoTimeoutRunnable runs after 30000 ms, which is 30 seconds.
        ThreadPool.getInstance().execute(new GetTaskInfoRunnable(taskId, getTaskInfoCallback));
        ThreadPool.getInstance().schedule(new TaskInfoTimeoutRunnable(getTaskInfoCallback), 30000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        Logger.e("search taskId failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMessage);
        callback.onFailed(errorCode, errorMessage);
    }
}
