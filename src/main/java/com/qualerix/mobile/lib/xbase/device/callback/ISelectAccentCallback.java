/*
 * Reports accent selection success, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface ISelectAccentCallback {
    void onCSelectAccentSucceed();

    void onSelectAccentFailed(String errorCode, String errorMsg);
}
