/*
 * Rebuilds DeviceBattery objects from a Parcel through their Parcel constructor; newArray gives a
 * null-filled array of the given size.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

final class DeviceBatteryCreator implements Parcelable.Creator<DeviceBattery> {

    @Override
    public final DeviceBattery createFromParcel(Parcel parcel) {
        return new DeviceBattery(parcel);
    }

    @Override
    public final DeviceBattery[] newArray(int size) {
        return new DeviceBattery[size];
    }
}
