/*
 * Delivers the device list as SDKDevice objects on success, or a code and reason on failure.
 */
package com.qualerix.mobile.sdk.callback;

import com.qualerix.mobile.sdk.bean.SDKDevice;

import java.util.List;

public interface IGetDeviceListCallback {

    void onGetDeviceListSucceed(List<SDKDevice> deviceList);

    void onGetDeviceListFailed(String code, String reason);
}
