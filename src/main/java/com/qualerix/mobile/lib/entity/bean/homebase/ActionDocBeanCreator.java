/*
 * Rebuilds SmartDeviceBean.ActionDocBean objects from a Parcel through its protected Parcel
 * constructor, which this class can reach because it is in the same package, and makes typed
 * arrays for Parcel's array reads.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;

final class ActionDocBeanCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new SmartDeviceBean.ActionDocBean(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SmartDeviceBean.ActionDocBean[size];
   }

   private static SmartDeviceBean.ActionDocBean readActionDoc(Parcel in) {
      return new SmartDeviceBean.ActionDocBean(in);
   }

   private static SmartDeviceBean.ActionDocBean[] newActionDocArray(int size) {
      return new SmartDeviceBean.ActionDocBean[size];
   }
}
