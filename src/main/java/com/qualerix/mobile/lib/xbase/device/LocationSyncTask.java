/*
 * Runnable queued after a successful location update. It reads the device ID and location from its
 * parent callback and sends that location to the device through DeviceCommandHelper.
 */
package com.qualerix.mobile.lib.xbase.device;

final class LocationSyncTask implements Runnable {

    private final UpdateLocationResponseCallback parentCallback;

    LocationSyncTask(UpdateLocationResponseCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public final void run() {
        DeviceCommandHelper.sendLocationToSelf(parentCallback.deviceId, parentCallback.location);
    }
}
