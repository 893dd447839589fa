/*
 * Task-info result: the TaskInfoData, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

import com.qualerix.mobile.lib.entity.bean.homebase.TaskInfoData;

public interface IGetTaskInfoCallback {
    void onSucceed(TaskInfoData taskInfo);

    void onFailed(String errorCode, String errorMsg);
}
