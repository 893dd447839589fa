/*
 * Feedback submission result: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.settings.callback;

public interface IFeedbackCallback {

    void onSucceed();

    void onFailed(String errorCode, String errorMsg);
}
