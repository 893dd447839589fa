/*
 * Reports logout success with a data string, or failure with an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface ILogoutResultCallback {
    void onLogoutSucceed(String data);

    void onLogoutFailed(String errorCode, String errorMsg);
}
