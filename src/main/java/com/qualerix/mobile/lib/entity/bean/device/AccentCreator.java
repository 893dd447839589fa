/*
 * Rebuilds Accent objects from a Parcel through their Parcel constructor; newArray gives a
 * null-filled array of the given size.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

final class AccentCreator implements Parcelable.Creator<Accent> {

    @Override
    public final Accent createFromParcel(Parcel parcel) {
        return new Accent(parcel);
    }

    @Override
    public final Accent[] newArray(int size) {
        return new Accent[size];
    }
}
