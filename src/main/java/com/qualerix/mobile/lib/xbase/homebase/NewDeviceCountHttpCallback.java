/*
 * Passes the count of new devices from the reply to IGetNewDeviceCountCallback, or forwards the
 * server's error code and message when the request fails.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.DeviceData;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetNewDeviceCountCallback;

final class NewDeviceCountHttpCallback implements HttpCallback<DeviceData> {

    final IGetNewDeviceCountCallback callback;

    NewDeviceCountHttpCallback(IGetNewDeviceCountCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(DeviceData deviceData) {
        Logger.d("get new device count succeed:", deviceData.toString());
        // Only the count is passed on; the rest of DeviceData is used just for the log line.
        callback.onSucceed(deviceData.getCount());
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        Logger.e("get new device count failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMessage);
        // Errors are logged and forwarded unchanged.
        callback.onFailed(errorCode, errorMessage);
    }

}
