/*
 * Location bean of nine strings, from country down to street, postal code and district, plus
 * longitude and latitude. It can be rendered as JSON through BaseBean.toString and can also cross
 * a Parcel. writeToParcel and the Parcel constructor move the fields as strings in one fixed
 * order, and CREATOR is what the framework uses to rebuild an instance.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;
import com.qualerix.mobile.lib.entity.BaseBean;

public class RKDeviceLocation extends BaseBean implements Parcelable {
    private String country;
    private String province;
    private String city;
    private String route;
    private String street;
    private String postalCode;
    private String district;
    /**
     * Coordinates are stored as text, so they are written and read without any numeric parsing or
     * range check.
     */
    private String longitude;
    private String latitude;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * The empty constructor leaves every field null, for callers that fill it through the setters.
     */
    public RKDeviceLocation() {
    }

    /**
     * Reads must follow the exact order of writeToParcel; adding or reordering a field on one side
     * only shifts every later value into the wrong field.
     */
    protected RKDeviceLocation(Parcel in) {
        this.country = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.route = in.readString();
        this.street = in.readString();
        this.postalCode = in.readString();
        this.district = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.route);
        dest.writeString(this.street);
        dest.writeString(this.postalCode);
        dest.writeString(this.district);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling, so it must keep
     * this name.
     */
    public static final Parcelable.Creator<RKDeviceLocation> CREATOR = new RKDeviceLocationCreator();

}
