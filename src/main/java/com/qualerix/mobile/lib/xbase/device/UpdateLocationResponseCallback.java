/*
 * Handles the reply to a location update. On success it passes the caller the location it was
 * built with, then queues a LocationSyncTask on the thread pool, which reads location and deviceId
 * from this object to send the location to the device. Those two fields are package-visible for
 * that task.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateLocationCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class UpdateLocationResponseCallback implements RKRapiResponseCallback {

    private final IUpdateLocationCallback callback;

    final RKDeviceLocation location;

    final String deviceId;

    UpdateLocationResponseCallback(IUpdateLocationCallback callback, RKDeviceLocation location,
                                   String deviceId) {
        this.callback = callback;
        this.location = location;
        this.deviceId = deviceId;
    }

    @Override
    public final void onSucceed(RKRapiResponse rapiResponse) {
        Logger.i("updateQualerixLocation success ");
        this.callback.onUpdateLocationSucceed(this.location);
        // The caller is told of success first. The device sync runs later on the pool, and its
        // outcome never reaches the caller.
        ThreadPool.getInstance().execute(new LocationSyncTask(this));
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.i("updateQualerixLocation failed " + "errorMsg=" + errorMsg);
        this.callback.onUpdateLocationFailed(errorCode, errorMsg);
    }
}
