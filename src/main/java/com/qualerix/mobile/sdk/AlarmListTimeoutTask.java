/*
 * Runnable that SDKSkillAlarmHelper schedules with every alarm-list request; when it runs, a list
 * callback that is still stored receives an ERROR_TIMEOUT failure.
 */
package com.qualerix.mobile.sdk;

final class AlarmListTimeoutTask implements Runnable {

    final SDKSkillAlarmHelper helper;

    AlarmListTimeoutTask(SDKSkillAlarmHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        if (helper.alarmListCallback != null) {
            helper.alarmListCallback.onFailed("ERROR_TIMEOUT", "The get alarm list is timeout.");
        }
    }
}
