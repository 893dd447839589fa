/*
 * Sends one GET for a task's state to the homebase server and parses the reply as TaskInfoData.
 * The reply goes to a TaskInfoCallback bound to this runnable, which reads the caller's callback
 * from it and decides whether the task has ended.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.entity.bean.homebase.TaskInfoData;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetTaskInfoCallback;
import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.GetRequest;

/**
 * DESC：
 * 1.get task info .
 */
final class GetTaskInfoRunnable implements Runnable {

    final String taskId;
    /**
     * Read by TaskInfoCallback through its reference to this runnable, not by this class itself.
     */
    final IGetTaskInfoCallback callback;

    GetTaskInfoRunnable(String taskId, IGetTaskInfoCallback callback) {
        this.taskId = taskId;
        this.callback = callback;
    }

    @Override
    public void run() {
        GetRequest builder = HttpEngine.get();
        RKEnvManager.getEnvConfig();
        // pathParam replaces the ":taskId" placeholder, so task id abc gives the homebase URL
        // followed by /tasks/abc.
        builder.url(ConfigEnv.getHomebaseUrl() + "/tasks/:taskId")
                .pathParam(":taskId", taskId)
                .build()
                .execute(TaskInfoData.class, new TaskInfoCallback(this));
    }
}
