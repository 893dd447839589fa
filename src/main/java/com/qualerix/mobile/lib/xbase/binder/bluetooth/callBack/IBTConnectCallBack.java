/*
 * Reports a BLE connection attempt for a BTDeviceBean: success, or failure with a BleException.
 */
package com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack;

import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.exception.BleException;

public interface IBTConnectCallBack {
    void onConnectSucceed(BTDeviceBean device);

    void onConnectFailed(BTDeviceBean device, BleException e);
}
