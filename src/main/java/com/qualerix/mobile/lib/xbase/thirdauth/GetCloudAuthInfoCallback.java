/*
 * Relays the result of the authorization lookup by code and state to an IGetThirdAuthInfoCallback.
 * Errors from the HTTP engine are logged and passed on with their code and message. A delivered
 * body is logged and handed to onSucceed as the raw string, without checking any success field.
 */
package com.qualerix.mobile.lib.xbase.thirdauth;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.thirdauth.callback.IGetThirdAuthInfoCallback;

final class GetCloudAuthInfoCallback implements HttpCallback {

    final IGetThirdAuthInfoCallback callback;

    GetCloudAuthInfoCallback(IGetThirdAuthInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object data) {
        handleCloudAuthResult((String) data);
    }

    @Override
    public void onFailed(String errorCode, String message) {
        Logger.w("Get the JDSmart Cloud Auth info is failed; " +
                "errorCode: " + errorCode + " ;errorMsg : " + message);
        callback.onFailed(errorCode, message);
    }


    private void handleCloudAuthResult(String jsonData) {
        Logger.d("Get the JDSmart Cloud Auth info is complete. " +
                "Data: " + jsonData);
        callback.onSucceed(jsonData);
    }
}
