/*
 * Adapts the library's device-list callback to the SDK callback of the same name. On success it
 * converts each RKDevice to an SDKDevice with SDKDevice.rkDeviceMappingToSDKDevice and passes the
 * new list on. Failures are forwarded unchanged, and a result that CollectionUtils reports as
 * empty becomes a failure with code "-1".
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;
import com.qualerix.mobile.sdk.bean.SDKDevice;

import java.util.ArrayList;
import java.util.List;

final class DeviceListCallbackMapper implements IGetDeviceListCallback {

    final SDKDeviceManager deviceManager;

    final com.qualerix.mobile.sdk.callback.IGetDeviceListCallback callback;

    DeviceListCallbackMapper(SDKDeviceManager deviceManager, com.qualerix.mobile.sdk.callback.IGetDeviceListCallback callback) {
        this.deviceManager = deviceManager;
        this.callback = callback;
    }

    @Override
    public final void onGetDeviceListSucceed(List<RKDevice> deviceList) {
        // An empty list is reported as a failure, not as a success with no devices, so the SDK
        // callback never gets an empty list through onGetDeviceListSucceed.
        if (CollectionUtils.isEmpty(deviceList)) {
            callback.onGetDeviceListFailed("-1", "device list is empty");
        } else {
            List<SDKDevice> sdkDeviceList = new ArrayList<>();
            for (RKDevice rkDevice : deviceList) {
                sdkDeviceList.add(SDKDevice.rkDeviceMappingToSDKDevice(rkDevice));
            }
            callback.onGetDeviceListSucceed(sdkDeviceList);
        }
    }

    @Override
    public final void onGetDeviceListFailed(String code, String reason) {
        callback.onGetDeviceListFailed(code, reason);
    }
}
