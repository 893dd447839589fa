/*
 * Turns the server's device-list reply into DeviceManager's cache and reports the resulting cached
 * list to the caller. An empty or unparsable reply clears the cache. A failure reports the error
 * and resets the shared last-update time.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

import java.util.List;

final class RemoteDeviceListCallback implements RKRapiResponseCallback {

    final DeviceManager deviceManager;
    final IGetDeviceListCallback callback;

    RemoteDeviceListCallback(DeviceManager deviceManager, IGetDeviceListCallback callback) {
        this.deviceManager = deviceManager;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        String result = response.getStringResult();

        // A blank result means the user has no devices. The cache is cleared, and the caller gets
        // the now-empty cached list instead of null.
        if (TextUtils.isEmpty(result)) {
            Logger.i( "get remote device list empty");
            deviceManager.clearDevices();
            callback.onGetDeviceListSucceed(deviceManager.getCachedDevices());
            return;
        }

        // A parse that yields null or an empty list is handled the same way as a blank result, so
        // stale devices never remain in the cache.
        List<RKDevice> devices = JsonHelper.fromJsonList(result, RKDevice.class);
        if (CollectionUtils.isEmpty(devices)) {
            deviceManager.clearDevices();
            callback.onGetDeviceListSucceed(deviceManager.getCachedDevices());
        } else {
            // The caller gets the cache contents after the update, not the freshly parsed list.
            deviceManager.updateDeviceList(devices);
            callback.onGetDeviceListSucceed(deviceManager.getCachedDevices());
        }

    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e( "get remote device list failed with errorCode: "
                + errorCode + ", errorMsg: " + errorMsg);
        callback.onGetDeviceListFailed(errorCode, errorMsg);
        // The error is reported first. Then the shared timestamp is reset to 0, so any later
        // comparison against it finds no recorded successful update.
        DeviceManager.lastUpdateTime.getAndSet(0L);
    }
}
