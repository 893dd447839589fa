/*
 * Device-info result: the SmartDeviceBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

import com.qualerix.mobile.lib.entity.bean.homebase.SmartDeviceBean;

public interface IGetDeviceInfoCallback {
    void onSucceed(SmartDeviceBean device);

    void onFailed(String errorCode, String errorMsg);
}
