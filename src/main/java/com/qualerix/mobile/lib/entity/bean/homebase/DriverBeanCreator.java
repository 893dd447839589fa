/*
 * Turns a Parcel back into a DriverBean through its Parcel constructor, and supplies DriverBean
 * arrays of the requested size for Parcel's array reads.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;

final class DriverBeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new DriverBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DriverBean[size];
    }

    private static DriverBean readDriver(Parcel in) {
        return new DriverBean(in);
    }

    private static DriverBean[] newDriverArray(int size) {
        return new DriverBean[size];
    }
}
