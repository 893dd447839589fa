/*
 * Room with a mutable id and name that is Parcelable and compares by value, so equal rooms match
 * in lists and hash sets.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.qualerix.mobile.lib.entity.BaseBean;

public class RoomBean extends BaseBean implements Parcelable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RoomBean() {
    }

    protected RoomBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<RoomBean> CREATOR = new RoomBeanCreator();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomBean)) {
            return false;
        }
        RoomBean other = (RoomBean) obj;
        // TextUtils.equals treats two nulls as equal, so rooms with both fields null match each
        // other.
        return TextUtils.equals(id, other.id) && TextUtils.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Multiplies the id hash by 31 and adds the name hash, with null counting as 0; id "a"
        // with a null name gives 97 * 31 = 3007. The setters change this hash, so don't mutate a
        // room while it is held in a hash set.
        return (id == null ? 0 : id.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }

}
