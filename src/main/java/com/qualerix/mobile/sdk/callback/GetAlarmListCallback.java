/*
 * Receives the alarm list as SDKAlarm objects, or a failure code and message.
 */
package com.qualerix.mobile.sdk.callback;

import com.qualerix.mobile.sdk.bean.SDKAlarm;

import java.util.List;

public interface GetAlarmListCallback {

    void onSucceed(List<SDKAlarm> alarmList);

    void onFailed(String code, String msg);
}
