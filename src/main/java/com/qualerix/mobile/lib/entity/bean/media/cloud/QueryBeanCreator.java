/*
 * Rebuilds QueryBean objects for Android's Parcelable machinery: createFromParcel calls
 * QueryBean's protected Parcel constructor, which it can reach because both classes share a
 * package, and newArray returns an array of nulls of the requested size.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import android.os.Parcel;
import android.os.Parcelable;

final class QueryBeanCreator implements Parcelable.Creator<QueryBean> {

    private static QueryBean fromParcel(Parcel parcel) {
        return new QueryBean(parcel);
    }

    private static QueryBean[] createArray(int i) {
        return new QueryBean[i];
    }

    @Override
    public final QueryBean createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public final QueryBean[] newArray(int i) {
        return createArray(i);
    }
}
