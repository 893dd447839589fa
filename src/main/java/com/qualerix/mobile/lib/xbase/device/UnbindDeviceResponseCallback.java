/*
 * Handles the reply to an unbind request. On success it removes the device from DeviceManager
 * before telling the caller. On failure it logs, forwards the code and message, and leaves the
 * device list as it was.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class UnbindDeviceResponseCallback implements RKRapiResponseCallback {

    private final String deviceId;

    private final IUnbindDeviceCallback callback;

    UnbindDeviceResponseCallback(String deviceId, IUnbindDeviceCallback callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(RKRapiResponse rapiResponse) {
        Logger.i("unbindDevice device: " + deviceId + " success");
        // The device is removed first, so the caller's success handler already sees it gone from
        // DeviceManager.
        DeviceManager.getInstance().removeDevice(this.deviceId);
        this.callback.onUnbindDeviceSucceed();
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("unbindDevice device: " + deviceId + " failed with errorCode: " + errorCode +
                         ", errorMsg: " + errorMsg);
        this.callback.onUnbindDeviceFailed(errorCode, errorMsg);
    }
}
