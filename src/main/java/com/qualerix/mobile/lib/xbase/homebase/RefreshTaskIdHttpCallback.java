/*
 * Extracts the task id from the refresh-task reply and delivers it to IGetTaskIdCallBack through
 * onSuccess. A null body or an empty task id is reported as failure "-1", with a message naming
 * which part was missing. Server errors are forwarded without logging.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.TaskIdData;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetTaskIdCallBack;

final class RefreshTaskIdHttpCallback implements HttpCallback<TaskIdData> {

    final IGetTaskIdCallBack callback;

    RefreshTaskIdHttpCallback(IGetTaskIdCallBack callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(TaskIdData taskIdData) {
        if (taskIdData == null) {
            Logger.e("response data is null");
            callback.onFailed("-1", "getRefreshTaskId data is null");
            return;
        } else if (TextUtils.isEmpty(taskIdData.getTaskId())) {
            Logger.e("response taskID is null");
            callback.onFailed("-1", "getRefreshTaskId taskID is null");
            return;
        }
        callback.onSuccess(taskIdData.getTaskId());
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        callback.onFailed(errorCode, errorMessage);
    }
}
