/*
 * Maps the HTTP result of the third-party unbind request onto IUnbindAuthCallback. Engine errors
 * go to onFailed with the original code and message. Any delivered body is logged and reported as
 * success with no check of its content, so the caller receives no server data.
 */
package com.qualerix.mobile.lib.xbase.thirdauth;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.thirdauth.callback.IUnbindAuthCallback;

final class UnbindAuthCallback implements HttpCallback {

    final IUnbindAuthCallback callback;

    UnbindAuthCallback(IUnbindAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object data) {
        handleUnbindResult((String) data);
    }

    @Override
    public void onFailed(String errorCode, String message) {
        Logger.w("Unbind the thirdAuth info is failed; " +
                "errorCode: " + errorCode + " ;errorMsg : " + message);
        callback.onFailed(errorCode, message);
    }

    private void handleUnbindResult(String jsonData) {
        Logger.d("Unbind the thirdAuth is complete. " +
                "Data: " + jsonData);
        callback.onSucceed();
    }
}
