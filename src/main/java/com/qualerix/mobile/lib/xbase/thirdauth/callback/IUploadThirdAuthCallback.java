/*
 * Signals that uploading third-party auth succeeded, or gives an error code and message.
 */
package com.qualerix.mobile.lib.xbase.thirdauth.callback;

public interface IUploadThirdAuthCallback {

    void onSucceed();

    void onFailed(String errorCode, String errorMsg);
}
