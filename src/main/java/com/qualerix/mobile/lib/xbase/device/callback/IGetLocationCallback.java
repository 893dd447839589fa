/*
 * Delivers the device location as an RKDeviceLocation, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;

public interface IGetLocationCallback {
    void onGetLocationSucceed(RKDeviceLocation location);

    void onGetLocationFailed(String errorCode, String errorMsg);
}
