/*
 * Runnable for a timed-out remind-list request: when run, it passes ERROR_TIMEOUT and a message to
 * the helper's callback, or does nothing if no callback is set.
 */
package com.qualerix.mobile.sdk;

final class RemindListTimeoutTask implements Runnable {
    final SDKSkillRemindHelper remindHelper;

    RemindListTimeoutTask(SDKSkillRemindHelper remindHelper) {
        this.remindHelper = remindHelper;
    }

    @Override
    public final void run() {
        if (this.remindHelper.remindListCallback != null) {
            this.remindHelper.remindListCallback.onFailed("ERROR_TIMEOUT", "The get alarm list is timeout.");
        }
    }
}
