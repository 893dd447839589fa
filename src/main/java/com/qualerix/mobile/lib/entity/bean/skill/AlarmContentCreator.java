/*
 * Package-private Parcelable.Creator that rebuilds AlarmContentBean objects by passing the parcel
 * to its Parcel constructor.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmContentCreator implements Parcelable.Creator<AlarmContentBean> {

    @Override
    public final AlarmContentBean createFromParcel(Parcel parcel) {
        return new AlarmContentBean(parcel);
    }

    /**
     * Returns an array of size null slots; a negative size throws NegativeArraySizeException.
     */
    @Override
    public final AlarmContentBean[] newArray(int size) {
        return new AlarmContentBean[size];
    }
}
