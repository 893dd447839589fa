/*
 * Device-update result: the device id and room id, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

public interface IUpdateDeviceCallback {
    void onSucceed(String deviceId, String roomId);

    void onFailed(String errorCode, String errorMsg);
}
