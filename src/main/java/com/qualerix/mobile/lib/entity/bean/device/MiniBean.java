/*
 * Extends RKDevice with a Bluetooth on or off flag and the currently connected
 * BluetoothDeviceBean, which stays null until set. Because RKDevice.equals compares classes, a
 * MiniBean never equals a plain RKDevice that shares its rokiId.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.xbase.mini.bean.BluetoothDeviceBean;

public class MiniBean extends RKDevice {
    private boolean bluetoothOpen;
    public BluetoothDeviceBean currentConnectedDevice;

    public boolean isBluetoothOpen() {
        return bluetoothOpen;
    }

    public void setBluetoothOpen(boolean bluetoothOpen) {
        this.bluetoothOpen = bluetoothOpen;
    }

    public BluetoothDeviceBean getCurrentConnectedDevice() {
        return currentConnectedDevice;
    }

    public void setCurrentConnectedDevice(BluetoothDeviceBean currentConnectedDevice) {
        this.currentConnectedDevice = currentConnectedDevice;
    }
}
