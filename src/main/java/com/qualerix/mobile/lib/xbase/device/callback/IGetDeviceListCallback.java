/*
 * Delivers the list of RKDevice entries on success, or an error code and message on failure.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import java.util.List;

public interface IGetDeviceListCallback {
    void onGetDeviceListSucceed(List<RKDevice> devices);

    void onGetDeviceListFailed(String errorCode, String errorMsg);
}
