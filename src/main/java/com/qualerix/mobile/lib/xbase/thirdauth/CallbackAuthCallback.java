/*
 * Turns the HTTP result of sending a third-party authorization code back to the account service
 * into IUploadThirdAuthCallback calls. Network or server errors are forwarded unchanged. A
 * delivered body counts as success only if its success field reads true; otherwise it is reported
 * as UPLOAD_FAILED.
 */
package com.qualerix.mobile.lib.xbase.thirdauth;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.thirdauth.callback.IUploadThirdAuthCallback;

final class CallbackAuthCallback implements HttpCallback {

    final IUploadThirdAuthCallback callback;

    CallbackAuthCallback(IUploadThirdAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object data) {
        // The engine's result is cast to String and parsed as JSON in handleUploadResult.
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
        if (!JsonHelper.getBoolean(jsonData, "success")) {
            Logger.w("The upload thirdAuth data is invalid.");
            callback.onFailed("UPLOAD_FAILED",
                    "The upload third auth data is invalid.");

        } else {

            callback.onSucceed();
        }
    }
}
