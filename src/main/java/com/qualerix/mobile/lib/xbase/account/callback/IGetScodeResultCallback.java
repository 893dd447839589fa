/*
 * Reports whether getting an Scode succeeded, or gives the error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface IGetScodeResultCallback {
    void onGetScodeSucceed();

    void onGetScodeFailed(String errorCode, String errorMsg);
}
