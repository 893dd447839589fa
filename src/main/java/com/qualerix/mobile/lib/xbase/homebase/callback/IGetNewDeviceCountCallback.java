/*
 * New-device count result: the count, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

public interface IGetNewDeviceCountCallback {
    void onSucceed(int count);

    void onFailed(String errorCode, String errorMsg);
}
