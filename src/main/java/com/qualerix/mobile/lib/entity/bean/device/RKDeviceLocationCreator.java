/*
 * Rebuilds RKDeviceLocation objects from a Parcel by calling the RKDeviceLocation constructor that
 * takes a Parcel, and allocates typed arrays on request.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

final class RKDeviceLocationCreator implements Parcelable.Creator<RKDeviceLocation> {
    @Override
    public final RKDeviceLocation createFromParcel(Parcel source) {
        return new RKDeviceLocation(source);
    }

    @Override
    public final RKDeviceLocation[] newArray(int size) {
        return new RKDeviceLocation[size];
    }

    private static RKDeviceLocation readLocation(Parcel parcel) {
        return new RKDeviceLocation(parcel);
    }

    private static RKDeviceLocation[] newLocationArray(int size) {
        return new RKDeviceLocation[size];
    }
}
