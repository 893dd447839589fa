/*
 * Reports the result of an alarm topic query: a list of untyped items, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.skill.callback;

import java.util.List;

public interface IGetAlarmTopicCallback {

    void onGetAlarmTopicSucceed(List<?> alarmTopicList);

    void onGetAlarmTopicFailed(String errorCode, String errorMsg);
}
