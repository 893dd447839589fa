/*
 * Holds one lazily created, process-wide DeviceVersionManager and uses it to ask the OTA check
 * service for a device's version content. The reply goes to DeviceVersionResponseCallback together
 * with this manager, the caller's callback and the device id.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceVersionContentCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;

public class DeviceVersionManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile DeviceVersionManager instance;

    static DeviceVersionManager getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DeviceVersionManager.class) {
                if (instance == null) {
                    instance = new DeviceVersionManager();
                }
            }
        }
        return instance;
    }

    private void getDeviceVersionContent(String deviceId, @NonNull IGetDeviceVersionContentCallback callback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            // The width of one in %1$1s never pads here because rokiId is longer, so the message
            // reads miss argument： rokiId.
            callback.onGetDeviceVersionContentFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.ota.checkMobile")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .build();
        Logger.d(rkRapiRequest.toString());
        RapiClient.getInstance().request(rkRapiRequest, new DeviceVersionResponseCallback(this, callback, deviceId));
    }
}
