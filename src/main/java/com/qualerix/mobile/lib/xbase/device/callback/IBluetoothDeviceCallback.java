/*
 * Reports a Bluetooth device request: a data string, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IBluetoothDeviceCallback {
    void onSucceed(String data);

    void onFailed(String errorCode, String errorMsg);
}
