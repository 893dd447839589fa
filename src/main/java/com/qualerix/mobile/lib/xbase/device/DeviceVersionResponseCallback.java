/*
 * Turns the reply of the OTA check into the changelog handed to IGetDeviceVersionContentCallback.
 * Transport failures are forwarded with their code and message.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.VersionInfo;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceVersionContentCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class DeviceVersionResponseCallback implements RKRapiResponseCallback {

    final DeviceVersionManager manager;
    final IGetDeviceVersionContentCallback callback;
    final String deviceId;

    DeviceVersionResponseCallback(DeviceVersionManager manager, IGetDeviceVersionContentCallback callback, String deviceId) {
        this.manager = manager;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        String resultStr = response.getStringResult();
        // An empty reply is still reported as success, with a null changelog, so callers must
        // accept null on the success path.
        if (TextUtils.isEmpty(resultStr)) {
            Logger.i("get Device versionInfo success with empty result");
            callback.onGetDeviceVersionContentSucceed(null);
        } else {
            // The raw reply is logged in full before parsing.
            Logger.d(resultStr);
            VersionInfo versionInfo = JsonHelper.fromJson(resultStr, VersionInfo.class);
            // A reply that cannot be parsed into VersionInfo is logged as an error. It still ends
            // in onGetDeviceVersionContentSucceed with null, so it reaches the caller the same way
            // as an empty reply.
            if (versionInfo != null) {
                callback.onGetDeviceVersionContentSucceed(versionInfo.getChangelog());
            } else {
                Logger.e("get Device versionInfo result could not be parsed for device: " + deviceId);
                callback.onGetDeviceVersionContentSucceed(null);
            }
        }
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("get versionInfo failed for device: " + deviceId +
                " with errorCode: " + errorCode + ", errorMsg: " + errorMsg);
        // The device id appears only in the log; the caller receives just the code and message.
        callback.onGetDeviceVersionContentFailed(errorCode, errorMsg);
    }
}
