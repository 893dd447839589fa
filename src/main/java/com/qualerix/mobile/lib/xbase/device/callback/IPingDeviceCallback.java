/*
 * Reports a ping: the device id with an online flag, or the id with an error.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IPingDeviceCallback {
    void onSuccess(String deviceId, boolean online);

    void onFailed(String deviceId, String errorCode, String errorMsg);
}
