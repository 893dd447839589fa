/*
 * Parcelable creator that rebuilds a BluetoothDeviceBean through its Parcel constructor and
 * allocates BluetoothDeviceBean arrays of the requested size.
 */
package com.qualerix.mobile.lib.xbase.mini.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BluetoothDeviceBeanCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new BluetoothDeviceBean(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BluetoothDeviceBean[size];
    }
}
