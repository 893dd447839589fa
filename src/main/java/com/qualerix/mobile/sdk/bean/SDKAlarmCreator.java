/*
 * A package-private Parcelable creator that rebuilds an SDKAlarm through its Parcel constructor
 * and allocates arrays of the requested size.
 */
package com.qualerix.mobile.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SDKAlarmCreator implements Parcelable.Creator<SDKAlarm> {

    @Override
    public SDKAlarm createFromParcel(Parcel source) {
        return new SDKAlarm(source);
    }

    @Override
    public SDKAlarm[] newArray(int size) {
        return new SDKAlarm[size];
    }
}
