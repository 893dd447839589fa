/*
 * Parcelable creator for BinderConfig: rebuilds one through its Parcel constructor and allocates
 * typed arrays of the asked size.
 */
package com.qualerix.mobile.lib.xbase.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BinderConfigCreator implements Parcelable.Creator<BinderConfig> {
    @Override
    public final BinderConfig createFromParcel(Parcel parcel) {
        return new BinderConfig(parcel);
    }

    @Override
    public final BinderConfig[] newArray(int size) {
        return new BinderConfig[size];
    }
}
