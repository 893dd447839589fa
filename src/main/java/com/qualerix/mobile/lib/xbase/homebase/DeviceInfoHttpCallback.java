/*
 * Turns the device-info reply into a call on IGetDeviceInfoCallback: a non-null SmartDeviceBean is
 * handed over as is, while a null body or a server failure both end in onFailed.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.SmartDeviceBean;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetDeviceInfoCallback;

final class DeviceInfoHttpCallback implements HttpCallback<SmartDeviceBean> {

    final IGetDeviceInfoCallback callback;

    DeviceInfoHttpCallback(IGetDeviceInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(SmartDeviceBean smartDeviceBean) {
        // A success reply with no body is reported as a failure with code "-1", so the caller
        // never receives a null device.
        if (smartDeviceBean == null) {
            Logger.d("Get device info is null");
            callback.onFailed("-1", "Get device info is null");
            return;
        }

        Logger.d("Get device info succeed:", smartDeviceBean.toString());
        callback.onSucceed(smartDeviceBean);
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        // Server errors are logged and forwarded with their original code and message.
        Logger.e("Get device info failed:, ErrorCode: " + errorCode + " ;ErrorMsg:" + errorMessage);
        callback.onFailed(errorCode, errorMessage);
    }
}
