/*
 * New-device list result: the list of SmartDeviceBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

import com.qualerix.mobile.lib.entity.bean.homebase.SmartDeviceBean;
import java.util.List;

public interface IGetNewDeviceListCallback {
    void onSucceed(List<SmartDeviceBean> devices);

    void onFailed(String errorCode, String errorMsg);
}
