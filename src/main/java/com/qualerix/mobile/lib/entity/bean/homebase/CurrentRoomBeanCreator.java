/*
 * Handles Parcel reads of CurrentRoomBean. createFromParcel passes the parcel to the protected
 * constructor, which reads homeId, name and id, and newArray supplies the typed array that Parcel
 * fills. It is reached through CurrentRoomBean.CREATOR.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;

final class CurrentRoomBeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CurrentRoomBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CurrentRoomBean[size];
    }

    private static CurrentRoomBean readCurrentRoom(Parcel in) {
        return new CurrentRoomBean(in);
    }

    private static CurrentRoomBean[] newCurrentRoomArray(int size) {
        return new CurrentRoomBean[size];
    }
}
