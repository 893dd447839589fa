/*
 * Reports custom accent deletion success, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IDeleteCustomAccentCallback {
    void onDeleteCustomAccentSucceed();

    void onDeleteCustomAccentFailed(String errorCode, String errorMsg);
}
