/*
 * Handles the reply to a device location fetch. A success always gives the caller a location and
 * stores it in the device cache, using an empty location when the result is blank or cannot be
 * parsed. A failure passes the error to the caller and leaves the cache unchanged.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.xbase.device.callback.IGetLocationCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class DeviceLocationCallback implements RKRapiResponseCallback {

    final String deviceId;
    final IGetLocationCallback callback;

    DeviceLocationCallback(String deviceId, IGetLocationCallback callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        // An empty result still counts as success. The cached device and the caller both get an
        // empty RKDeviceLocation, which replaces any older cached location.
        String locationInfo = response.getStringResult();
        if (TextUtils.isEmpty(locationInfo)) {
            Logger.i("get Location success with empty result");
            DeviceCommandHelper.updateCachedLocation(deviceId, new RKDeviceLocation());
            callback.onGetLocationSucceed(new RKDeviceLocation());
            return;
        }

        // If parsing yields null, the result is treated like an empty one. The cache and the
        // caller then get separate empty instances, not shared ones.
        RKDeviceLocation location = JsonHelper.fromJson(locationInfo, RKDeviceLocation.class);
        if (location == null) {
            DeviceCommandHelper.updateCachedLocation(deviceId, new RKDeviceLocation());
            callback.onGetLocationSucceed(new RKDeviceLocation());
        } else {
            Logger.d("get location success for device: " + deviceId + "  "+ location.toString());
            DeviceCommandHelper.updateCachedLocation(deviceId, location);
            callback.onGetLocationSucceed(location);
        }
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("get location failed for device: "
                + deviceId + " with errorCode: " + errorCode + ", errorMsg: " + errorMsg);
        callback.onGetLocationFailed(errorCode, errorMsg);
    }
}
