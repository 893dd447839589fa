/*
 * Read-only wrapper of a single task id string.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;

public class TaskIdData extends BaseBean {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
