/*
 * Reports custom accent save success, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface ISaveCustomAccentCallback {
    void onSaveCustomAccentSucceed();

    void onSaveCustomAccentFailed(String errorCode, String errorMsg);
}
