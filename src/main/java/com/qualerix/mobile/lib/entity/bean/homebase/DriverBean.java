/*
 * Driver entry with id, name and icon strings that is Parcelable, so it can cross component
 * boundaries; DriverPageBean and UserDriverData hold lists of it.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;
import com.qualerix.mobile.lib.entity.BaseBean;

public class DriverBean extends BaseBean implements Parcelable {
    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public DriverBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them (id, name, icon); changing one order
     * without the other would shift values into the wrong fields.
     */
    protected DriverBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
    }

    public static final Parcelable.Creator<DriverBean> CREATOR = new DriverBeanCreator();

}
