/*
 * Receives third-party auth info as a raw JSON string, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.thirdauth.callback;

public interface IGetThirdAuthInfoCallback {

    void onSucceed(String json);

    void onFailed(String errorCode, String errorMsg);
}
