/*
 * Rebuilds ConfigDeviceResult objects from a Parcel by passing it to their Parcel constructor;
 * newArray returns an array of the given size with null slots.
 */
package com.qualerix.mobile.lib.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ConfigDeviceResultCreator implements Parcelable.Creator<ConfigDeviceResult> {

    @Override
    public final ConfigDeviceResult createFromParcel(Parcel parcel) {
        return new ConfigDeviceResult(parcel);
    }

    @Override
    public final ConfigDeviceResult[] newArray(int size) {
        return new ConfigDeviceResult[size];
    }
}
