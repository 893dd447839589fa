/*
 * Forwards the result of the third-party authorization lookup to an IGetThirdAuthInfoCallback.
 * Unlike the upload callbacks, it does not inspect the body: any delivered response, whatever its
 * content, goes to onSucceed as the raw JSON string. Only transport-level failures reach onFailed.
 */
package com.qualerix.mobile.lib.xbase.thirdauth;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.thirdauth.callback.IGetThirdAuthInfoCallback;

final class GetAuthInfoCallback implements HttpCallback {

    final IGetThirdAuthInfoCallback callback;

    GetAuthInfoCallback(IGetThirdAuthInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object data) {
        handleGetAuthResult((String) data);
    }

    @Override
    public void onFailed(String errorCode, String message) {
        Logger.w("Get the thirdAuth info is failed; " +
                "errorCode: " + errorCode + " ;errorMsg : " + message);
        callback.onFailed(errorCode, message);
    }

    private void handleGetAuthResult(String jsonData) {
        Logger.d("Get the thirdAuth info is complete. " +
                "Data: " + jsonData);
        callback.onSucceed(jsonData);
    }
}
