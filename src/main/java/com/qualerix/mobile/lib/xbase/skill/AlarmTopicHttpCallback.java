/*
 * Turns the HTTP result of the alarm topic request into calls on IGetAlarmTopicCallback. A
 * non-empty topic list is passed on as success, and anything else becomes a failure.
 */
package com.qualerix.mobile.lib.xbase.skill;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmTopicResult;
import com.qualerix.mobile.lib.xbase.skill.callback.IGetAlarmTopicCallback;

final class AlarmTopicHttpCallback implements HttpCallback {
    final AlarmSkillManager manager;
    final IGetAlarmTopicCallback callback;

    AlarmTopicHttpCallback(AlarmSkillManager manager, IGetAlarmTopicCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    private void handleTopicResult(AlarmTopicResult alarmTopicResult) {
        Logger.i("Get the Alarm Topic data succeed.");
        // A null result, or a list that CollectionUtils reports as empty, ends in the failure
        // branch with code "-1". Callers therefore get a list only when it passes this check.
        if (alarmTopicResult != null && !CollectionUtils.isEmpty(alarmTopicResult.getAlarmTopicList())) {
            callback.onGetAlarmTopicSucceed(alarmTopicResult.getAlarmTopicList());
        } else {
            callback.onGetAlarmTopicFailed("-1", "The request data empty.");
        }
    }

    @Override
    public final void onSucceed(Object response) {
        // The cast matches AlarmTopicResult.class passed to execute.
        this.handleTopicResult((AlarmTopicResult) response);
    }

    @Override
    public final void onFailed(String errCode, String errMsg) {
        Logger.e("ErrorMag: " + errMsg);
        // The code and message pass through exactly as the HTTP layer delivered them; only the
        // message is logged.
        callback.onGetAlarmTopicFailed(errCode, errMsg);
    }
}
