/*
 * Facade over RcBluetoothSender for Bluetooth control of a remote device. Each method forwards its
 * identifier, the optional device name and address, and the callback unchanged to the
 * RcBluetoothSender method of the same name. That method sends the command and reports the outcome
 * through the callback.
 */
package com.qualerix.mobile.lib.xbase.mini;

import android.support.annotation.NonNull;

import com.qualerix.mobile.lib.xbase.device.callback.IBluetoothDeviceCallback;

public class BluetoothRcManager {

    /**
     * Created lazily through double-checked locking in getInstance; the forwarding methods are
     * static and do not go through it.
     */
    private static volatile BluetoothRcManager instance;

    private BluetoothRcManager() {
    }

    private static BluetoothRcManager getInstance() {
        if (null == instance) {
            synchronized (BluetoothRcManager.class) {
                if (null == instance) {
                    instance = new BluetoothRcManager();
                }
            }
        }

        return instance;
    }

    /**
     * rcId becomes the to field of the sent message.
     */
    private static void openBluetooth(@NonNull String rcId, IBluetoothDeviceCallback callback) {
        RcBluetoothSender.getInstance().openBluetooth(rcId, callback);
    }

    private static void closeBluetooth(@NonNull String id, IBluetoothDeviceCallback callback) {
        RcBluetoothSender.getInstance().closeBluetooth(id, callback);

    }

    /**
     * An empty name or address is rejected by RcBluetoothSender.connectDevice, which calls
     * onFailed instead of sending.
     */
    private static void connectDevice(@NonNull String rcId, @NonNull String deviceName, @NonNull String deviceAddress,
            IBluetoothDeviceCallback callback) {
        RcBluetoothSender.getInstance().connectDevice(rcId, deviceName, deviceAddress, callback);
    }

    private static void disconnectDevice(@NonNull String rcId, IBluetoothDeviceCallback callback) {
        RcBluetoothSender.getInstance().disconnectDevice(rcId, callback);
    }

    private static void queryBluetoothStatus(@NonNull String id, IBluetoothDeviceCallback callback) {
        RcBluetoothSender.getInstance().queryBluetoothStatus(id, callback);
    }

    private static void refreshDevices(@NonNull String id, IBluetoothDeviceCallback callback) {
        RcBluetoothSender.getInstance().refreshDevices(id, callback);

    }

}
