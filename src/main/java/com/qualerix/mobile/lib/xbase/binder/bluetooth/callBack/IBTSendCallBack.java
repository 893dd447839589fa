/*
 * Receives the result of sending data to a Bluetooth device: success with the device, or failure
 * with the device and a coded BleException.
 */
package com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack;

import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.exception.BleException;

/**
 * 蓝牙数据发送 结果回调
 */
public interface IBTSendCallBack {
    void onSendSuccess(BTDeviceBean deviceInfo);

    void onSendFailed(BTDeviceBean deviceInfo, BleException e);
}
