/*
 * Receives the reply for the new-device list, casts it to DeviceData, logs the whole object and
 * gives the caller only its getData() payload. Failures are logged and forwarded with the server's
 * code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.DeviceData;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetNewDeviceListCallback;

/**
 * DESC：
 * 1.get new device list rsp callback.
 */
final class NewDeviceListCallback implements HttpCallback {

    final IGetNewDeviceListCallback callback;

    NewDeviceListCallback(IGetNewDeviceListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object object) {
        // The cast requires that the request was executed with DeviceData as the response type;
        // any other type throws ClassCastException here.
        DeviceData deviceData = (DeviceData) object;
        Logger.d("Get new device list success:", deviceData.toString());
        callback.onSucceed(deviceData.getData());
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("Get new device list failed, " + "ErrorCode: " + errorCode + ";" + "ErrorMsg: " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
