/*
 * Relays a ping-device reply to the caller as PingData, changed only by the cast. Failures are
 * forwarded with their code and message, and both paths log before calling back.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.PingData;
import com.qualerix.mobile.lib.xbase.homebase.callback.IPingDeviceCallback;

/**
 * DESC：
 * 1.ping device rsp callback wrapper.
 */
final class PingDeviceCallbackWrapper implements HttpCallback {

    final IPingDeviceCallback callback;

    PingDeviceCallbackWrapper(IPingDeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object object) {
        // The request must be executed with PingData as the response type, or this cast throws.
        PingData pingData = (PingData) object;
        Logger.d("ping device succeed:", pingData.toString());
        callback.onSucceed(pingData);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("ping device failed, " + "ErrorCode: " + errorCode + " ;" + "ErrorMsg: " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
