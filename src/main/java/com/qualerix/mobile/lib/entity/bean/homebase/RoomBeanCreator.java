/*
 * Rebuilds RoomBean objects from a Parcel through its Parcel constructor, and makes RoomBean
 * arrays of the requested size for Parcel's array reads.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;

final class RoomBeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RoomBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RoomBean[size];
    }

    private static RoomBean readRoom(Parcel in) {
        return new RoomBean(in);
    }

    private static RoomBean[] newRoomArray(int size) {
        return new RoomBean[size];
    }
}
