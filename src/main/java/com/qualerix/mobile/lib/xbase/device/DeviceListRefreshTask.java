/*
 * Runnable that asks DeviceManager to fetch the device list and passes a callback that ignores
 * both outcomes, so only the fetch's own effects remain.
 */
package com.qualerix.mobile.lib.xbase.device;

final class DeviceListRefreshTask implements Runnable {

    final DeviceManager deviceManager;

    DeviceListRefreshTask(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public final void run() {
        deviceManager.fetchDeviceList(new EmptyDeviceListCallback(this));
    }
}
