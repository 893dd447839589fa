/*
 * Adapts the HTTP response from the third-party bind request to an IUploadThirdAuthCallback.
 * Transport failures are logged and passed through with their code and message. A delivered
 * response is read as a JSON string and reported as success only when its success field is true;
 * otherwise it is reported as UPLOAD_FAILED.
 */
package com.qualerix.mobile.lib.xbase.thirdauth;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.thirdauth.callback.IUploadThirdAuthCallback;

final class BindAuthCallback implements HttpCallback {

    final IUploadThirdAuthCallback callback;

    BindAuthCallback(IUploadThirdAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object data) {
        handleUploadResult((String) data);
    }

    @Override
    public void onFailed(String errorCode, String message) {
        Logger.w("Upload the thirdAuth info is failed; " +
                "errorCode: " + errorCode + " ;errorMsg : " + message);
        callback.onFailed(errorCode, message);
    }


    private void handleUploadResult(String jsonData) {
        Logger.d("Upload the thirdAuth info is complete. " +
                "Data: " + jsonData);
        // A response that arrives through onSucceed can still end up in the caller's onFailed when
        // the body lacks a true success flag.
        if (!JsonHelper.getBoolean(jsonData, "success")) {
            Logger.w("The upload third auth data is invalid.");
            callback.onFailed("UPLOAD_FAILED", "The upload third auth data is invalid.");

        } else {
            Logger.d("Upload the thirdAuth info is succeed. " +
                    "Data: " + jsonData);
            callback.onSucceed();
        }
    }
}
