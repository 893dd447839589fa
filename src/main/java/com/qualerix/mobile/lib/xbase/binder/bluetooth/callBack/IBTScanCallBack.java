/*
 * Receives a device found during a Bluetooth scan.
 */
package com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack;

import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

public interface IBTScanCallBack {
    void onNewDevicesFound(BTDeviceBean device);
}
