/*
 * Rebuilds MessageBean objects from a Parcel by calling its Parcel constructor, and makes
 * MessageBean arrays of the requested size, as Parcelable.Creator requires for reading single
 * objects and arrays.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageBeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MessageBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MessageBean[size];
    }

    private static MessageBean readMessage(Parcel in) {
        return new MessageBean(in);
    }

    private static MessageBean[] newMessageArray(int size) {
        return new MessageBean[size];
    }
}
