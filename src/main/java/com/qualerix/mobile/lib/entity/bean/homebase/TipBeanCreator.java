/*
 * Rebuilds SmartDeviceBean.TipBean objects from a Parcel, reading txt then url through the Parcel
 * constructor, and makes typed TipBean arrays. ActionDocBean's tip list is read back through this
 * class via TipBean.CREATOR.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;

final class TipBeanCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new SmartDeviceBean.TipBean(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SmartDeviceBean.TipBean[size];
   }

   private static SmartDeviceBean.TipBean readTip(Parcel in) {
      return new SmartDeviceBean.TipBean(in);
   }

   private static SmartDeviceBean.TipBean[] newTipArray(int size) {
      return new SmartDeviceBean.TipBean[size];
   }
}
