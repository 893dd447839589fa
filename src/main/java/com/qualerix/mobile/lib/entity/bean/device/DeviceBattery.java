/*
 * Holds a device's battery state: whether it has a battery, whether a charger is connected, the
 * charge percentage and the temperature, and can be parceled. percent is stored as a float, while
 * getPercent hands back a whole number. The parcel order is hasBattery, percent, isAcConnected,
 * batteryTemperature on both the write and the read side.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

public class DeviceBattery extends BaseBean implements Parcelable {

    private boolean hasBattery;
    private boolean isAcConnected;
    private float percent;
    private float batteryTemperature;

    public DeviceBattery() {}

    protected DeviceBattery(Parcel in) {
        this.hasBattery = in.readByte() != 0;
        this.percent = in.readFloat();
        this.isAcConnected = in.readByte() != 0;
        this.batteryTemperature = in.readFloat();
    }

    public boolean isHasBattery() {
        return hasBattery;
    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public boolean isAcConnected() {
        return isAcConnected;
    }

    public void setAcConnected(boolean acConnected) {
        isAcConnected = acConnected;
    }

    /**
     * Subtracting 0.5 before Math.round gives the floor for fractional values: 57.9 becomes 57.4
     * and rounds to 57, and 57.0 becomes 56.5, which rounds half up back to 57.
     */
    public long getPercent() {
        return Math.round(percent - 0.5);
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public float getBatteryTemperature() {
        return batteryTemperature;
    }

    public void setBatteryTemperature(float batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    /**
     * A float argument selects the float overload and an int argument selects this one, which
     * widens it to float.
     */
    public void setBatteryTemperature(int batteryTemperature) {
        this.batteryTemperature = (float) batteryTemperature;
    }

    @Override
    public String toString() {
        // Prints the raw float percent, not the rounded value getPercent returns.
        return "DeviceBattery{, hasBattery=" + hasBattery + ", percent=" +
                percent + ", isAcConnected=" + isAcConnected + ", batteryTemperature=" +
                batteryTemperature + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The booleans are written as 0 or 1 bytes in the same sequence the Parcel constructor
        // reads them back.
        dest.writeByte(this.hasBattery ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.percent);
        dest.writeByte((byte) (isAcConnected ? 1 : 0));
        dest.writeFloat(this.batteryTemperature);
    }

    public static final Creator<DeviceBattery> CREATOR = new DeviceBatteryCreator();
}
