/*
 * Runnable that SDKDeviceManager schedules TIMEOUT seconds (20) after pinging an offline device.
 * If the device still has a pending ping callback, the task drops the stored Future and reports
 * ERROR_TIMEOUT to that callback.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.device.callback.IPingDeviceCallback;

final class PingTimeoutTask implements Runnable {

    final SDKDeviceManager deviceManager;
    final String deviceId;

    PingTimeoutTask(SDKDeviceManager deviceManager, String deviceId) {
        this.deviceManager = deviceManager;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        IPingDeviceCallback callback = deviceManager.pingCallbackMap.get(deviceId);
        if (callback != null) {
            deviceManager.futureMap.remove(deviceId);
            callback.onFailed(deviceId, "ERROR_TIMEOUT", "The ping device is timeout.");
        }
    }
}
