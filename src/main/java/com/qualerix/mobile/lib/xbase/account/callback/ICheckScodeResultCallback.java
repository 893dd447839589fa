/*
 * Reports the Scode check outcome: a result string, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface ICheckScodeResultCallback {
    void onCheckScodeSucceed(String result);

    void onCheckScodeFailed(String errorCode, String errorMsg);
}
