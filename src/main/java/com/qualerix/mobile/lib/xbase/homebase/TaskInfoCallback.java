/*
 * Reads the reply to one task-status request made by GetTaskInfoRunnable and decides whether the
 * task has ended. The caller's callback is reached through that runnable. Ended outcomes report to
 * the caller and release ThreadPool. "pending" and unknown statuses only log, so the caller hears
 * nothing from that reply.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.TaskInfoData;

/**
 * DESC：
 * 1.task info callback.
 */
final class TaskInfoCallback implements HttpCallback {

    final GetTaskInfoRunnable request;

    TaskInfoCallback(GetTaskInfoRunnable request) {
        this.request = request;
    }

    /**
     * The thread pool is released only on outcomes that end the task: null data or status, "finished",
     * "error", or an HTTP failure.
     */
    @Override
    public void onSucceed(Object object) {
        TaskInfoData data = (TaskInfoData) object;
        if (data == null || data.getStatus() == null) {
            Logger.d("get task detail fail:");
            // A reply without a status is reported with code "-1", the same as a missing reply.
            request.callback.onFailed("-1", "get task detail fail");
            ThreadPool.getInstance().release();
        } else {
            Logger.d("get task detail succeed:", data.toString());
            // A switch on a String compares with equals, so the status must match exactly; for
            // example "Finished" falls to default and ends nothing.
            switch (data.getStatus()) {
                case "finished":
                case "error":
                    // Result
                    Logger.d("getTaskInfo status is:" + data.getStatus());
                    // Both "finished" and "error" arrive through onSucceed, so the caller has to
                    // read the status to tell a completed task from a failed one.
                    request.callback.onSucceed(data);
                    ThreadPool.getInstance().release();
                    break;
                case "pending":
                    // Still pending
                    Logger.d("getTaskInfo status is pending do nothing ..");
                    break;
                default:
                    // unknown status
                    Logger.e("get Add Device status no such");
                    break;
            }
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("get task detail failed, " + "ErrorCode: " + errorCode + " ;" + "ErrorMsg: " + errorMsg);
        request.callback.onFailed(errorCode, errorMsg);
        ThreadPool.getInstance().release();
    }
}
