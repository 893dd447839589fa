package com.qualerix.mobile.lib.xbase.binder.bluetooth;

/**
 * Connection state of the one BLE device being bound: "IDLE", "CONNECTED_ING",
 * "CONNECT_SUCCESS" or "CONNECT_ERROR", and that device's name.
 */
public final class BluetoothStateHolder {
    private static final BluetoothStateHolder INSTANCE = new BluetoothStateHolder();
    private volatile String state = "IDLE";
    private volatile String deviceName;

    private BluetoothStateHolder() {
    }

    public static BluetoothStateHolder getInstance() {
        return INSTANCE;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
