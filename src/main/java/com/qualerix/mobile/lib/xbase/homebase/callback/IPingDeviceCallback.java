/*
 * Device-ping result: the PingData, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

import com.qualerix.mobile.lib.entity.bean.homebase.PingData;

public interface IPingDeviceCallback {
    void onSucceed(PingData pingData);

    void onFailed(String errorCode, String errorMsg);
}
