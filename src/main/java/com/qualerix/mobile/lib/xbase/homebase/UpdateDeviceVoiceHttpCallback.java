/*
 * Reports the result of a device voice-control update. On success the device id and room id from
 * the reply go to IUpdateDeviceCallback, and on failure the server's code and message are
 * forwarded. Unlike the general device update, it posts no event and leaves the room cache
 * unchanged.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.UpdateDeviceData;
import com.qualerix.mobile.lib.xbase.homebase.callback.IUpdateDeviceCallback;

final class UpdateDeviceVoiceHttpCallback implements HttpCallback<UpdateDeviceData> {

    final IUpdateDeviceCallback callback;

    UpdateDeviceVoiceHttpCallback(IUpdateDeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(UpdateDeviceData updateDeviceData) {
        Logger.d("update device voice control succeed:", updateDeviceData.toString());
        callback.onSucceed(updateDeviceData.getId(), updateDeviceData.getRoomId());
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        Logger.e("update device voice control failed, ErrorCode:" + errorCode + " ;ErrorMsg:" + errorMessage);
        callback.onFailed(errorCode, errorMessage);
    }
}
