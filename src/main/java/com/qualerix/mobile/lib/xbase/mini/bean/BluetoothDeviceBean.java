/*
 * Holds a Bluetooth device's name and address and carries them between Android components as a
 * Parcelable.
 */
package com.qualerix.mobile.lib.xbase.mini.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * A Bluetooth device seen or connected by a remote-control device: its name and address.
 */
public class BluetoothDeviceBean extends BaseBean implements Parcelable {
    private String deviceName;
    private String deviceAddress;

    /**
     * Reads in the order writeToParcel writes, name then address; changing one order without the
     * other swaps the two values.
     */
    protected BluetoothDeviceBean(Parcel in) {
        this.deviceName = in.readString();
        this.deviceAddress = in.readString();
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceAddress);
    }

    public static final Parcelable.Creator CREATOR = new BluetoothDeviceBeanCreator();
}
