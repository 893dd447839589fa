/*
 * Read-only task id and status, with status kept as a plain string.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;

public class TaskInfoData extends BaseBean {
    private String taskId;
    private String status;

    public String getTaskId() {
        return taskId;
    }

    public String getStatus() {
        return status;
    }
}
