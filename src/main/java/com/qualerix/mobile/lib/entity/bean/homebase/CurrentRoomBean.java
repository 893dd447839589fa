/*
 * Holds a room's home id, name, id and device list, and carries the three string fields across a
 * Parcel. writeToParcel and the Parcel constructor must use the same order: homeId, name, id.
 * CurrentRoomBeanCreator reaches that constructor through CREATOR. Equality matches on id when
 * both sides have one, and otherwise on name.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class CurrentRoomBean extends BaseBean implements Parcelable {

    private String homeId;
    private String name, id;
    private List<SmartDeviceBean> devices;

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SmartDeviceBean> getDevices() {
        return devices;
    }

    public void setDevices(List<SmartDeviceBean> devices) {
        this.devices = devices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.homeId);
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    public CurrentRoomBean() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; swapping two reads would put the
     * name into id, or similar, with no error raised.
     */
    protected CurrentRoomBean(Parcel in) {
        this.homeId = in.readString();
        this.name = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<CurrentRoomBean> CREATOR = new CurrentRoomBeanCreator();

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof CurrentRoomBean) {
            // Id is checked before name. Rooms {id "1", name "A"} and {id "2", name "A"} are not
            // equal. Rooms {id null, name "A"} and {id "3", name "A"} are equal, because the id
            // branch is skipped and the names match.
            if (null != id && null != ((CurrentRoomBean) obj).getId()) {
                return ((CurrentRoomBean) obj).getId().equals(id);
            } else if (null != name && null != (((CurrentRoomBean) obj).getName())) {
                return ((CurrentRoomBean) obj).getName().equals(name);
            }
        }
        // Reached for objects of other types, and when neither id nor name is present on both
        // sides.
        return false;
    }

    /**
     * Constant, because equals may match on id or on name, so no single field gives equal
     * hashes for every pair of equal rooms.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "CurrentRoomBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", homeId='" + homeId + '\'' +
                ", devices='" + devices + '\'' +
                '}';
    }
}
