/*
 * Holds the outcome of a device configuration, made up of a home id, a driver account id and a
 * success flag, and lets it travel between Android components as a Parcelable. writeToParcel
 * writes the two strings and then the flag, and the Parcel constructor reads them back in that
 * same order, so the two must be changed together.
 */
package com.qualerix.mobile.lib.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

public class ConfigDeviceResult extends BaseBean implements Parcelable {

    public static final Creator<ConfigDeviceResult> CREATOR = new ConfigDeviceResultCreator();
    public static final String KEY_CONFIG_RESULT = "key_config_result";
    private String homeId;
    private String driverAccountId;
    private boolean succeed;

    public String getHomeId() {
        return this.homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getDriverAccountId() {
        return this.driverAccountId;
    }

    public void setDriverAccountId(String driverAccountId) {
        this.driverAccountId = driverAccountId;
    }

    public boolean isSucceed() {
        return this.succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.homeId);
        dest.writeString(this.driverAccountId);
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.succeed ? (byte) 1 : (byte) 0);
    }

    public ConfigDeviceResult() {

    }

    /**
     * Reads in exactly the order writeToParcel wrote; reordering either side alone would swap
     * homeId and driverAccountId.
     */
    protected ConfigDeviceResult(Parcel in) {
        this.homeId = in.readString();
        this.driverAccountId = in.readString();
        this.succeed = in.readByte() != 0;
    }

}
