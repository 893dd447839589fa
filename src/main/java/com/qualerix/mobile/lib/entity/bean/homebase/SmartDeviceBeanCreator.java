/*
 * Rebuilds SmartDeviceBean objects from a Parcel by calling the protected constructor, which reads
 * the fields in the order they were written, and makes SmartDeviceBean arrays of the requested
 * size for array reads.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;

final class SmartDeviceBeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SmartDeviceBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SmartDeviceBean[size];
    }

    private static SmartDeviceBean readSmartDevice(Parcel in) {
        return new SmartDeviceBean(in);
    }

    private static SmartDeviceBean[] newSmartDeviceArray(int size) {
        return new SmartDeviceBean[size];
    }
}
