/*
 * Checks one task-info reply and passes it on only when it is usable. A null reply or a null or
 * empty status becomes a failure with code "-1". Any other reply goes to onSucceed whatever its
 * status. It does not touch ThreadPool, and it forwards HTTP failures without logging.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.TaskInfoData;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetTaskInfoCallback;

/**
 * DESC：
 * 1.response of task info .
 */

final class TaskInfoResponseCallback implements HttpCallback {

    final IGetTaskInfoCallback callback;

    TaskInfoResponseCallback(IGetTaskInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object object) {
        TaskInfoData data = (TaskInfoData) object;
        if (data == null) {
            Logger.e(" response data is null");
            callback.onFailed("-1", "data is empty");
        } else {
            // TextUtils.isEmpty rejects both null and "". TaskInfoCallback checks only for null,
            // so it would send an empty status to its default branch.
            if (TextUtils.isEmpty(data.getStatus())) {
                Logger.e("response status is illegal");
                callback.onFailed("-1", "status is illegal");
            } else {
                callback.onSucceed(data);
            }
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onFailed(errorCode, errorMsg);
    }
}
