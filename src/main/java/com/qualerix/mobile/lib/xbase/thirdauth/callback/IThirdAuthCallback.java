/*
 * Declares three outcome callbacks: success, failure with an error code and message, or
 * cancellation.
 */
package com.qualerix.mobile.lib.xbase.thirdauth.callback;

public interface IThirdAuthCallback {

    void onSucceed();

    void onFailed(String errorCode, String errorMsg);

    void onCancel();
}
