/*
 * Reports a VtWord request: the result text, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IVtWordCallback {
    void onSucceed(String txt);

    void onFailed(String errorCode, String errorMsg);
}
