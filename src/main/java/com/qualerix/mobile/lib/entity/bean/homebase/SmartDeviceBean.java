/*
 * Models one device in a home: its identity, state flags, room, driver, alias data for two JSON
 * versions, help documents and a message. Gson reads it, and it passes between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached by SmartDeviceBeanCreator through CREATOR, reads them back in that same order. The
 * nested ActionDocBean and TipBean follow the same pattern, with each ActionDocBean carrying a
 * typed list of TipBean. Equality and hashing use only id, so two beans with the same id count as
 * one device in sets and maps.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.Collections;
import java.util.List;

public class SmartDeviceBean extends BaseBean implements Parcelable {

    /**
     * isQualerixDevice compares type against this value case-sensitively, so "Qualerix" would not
     * match.
     */
    public static final String TYPE_QUALERIX = "qualerix";

    private boolean offline;
    private String name;
    private String homeId;
    private boolean disabled;
    private String id;
    private RoomBean room;
    private String icon;
    private DriverBean driver;
    private String supplement;
    private String driverId;

    @SerializedName("alias")
    @Since(1.1)
    private List<String> aliasList;
    /**
     * Active only below Gson version 1.1, where alias arrives as a single string.
     */
    @SerializedName("alias")
    @Until(1.1)
    private String aliasStr;
    private String type, docTitle, sortId;
    private boolean removeable;
    private List<ActionDocBean> actionDoc;
    private MessageBean message;

    @Override
    public boolean equals(Object obj) {
        // Both ids must be non-null and equal. Fields such as name, offline or room are ignored,
        // so a renamed device still equals its old copy.
        if (obj instanceof SmartDeviceBean) {
            String otherId = ((SmartDeviceBean) obj).getId();
            return otherId != null && otherId.equals(id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal ids give equal hashes, and a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * A null or empty type counts as non-Qualerix.
     */
    public boolean isQualerixDevice() {
        return TextUtils.isEmpty(type) ? false : type.equals(TYPE_QUALERIX);
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public List<String> getAliasList() {
        return aliasList;
    }

    public void setAliasList(List<String> aliasList) {
        this.aliasList = aliasList;
    }

    public String getAliasStr() {
        return aliasStr;
    }

    public void setAliasStr(String aliasStr) {
        this.aliasStr = aliasStr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public boolean isRemoveable() {
        return removeable;
    }

    public void setRemoveable(boolean removeable) {
        this.removeable = removeable;
    }

    public List<ActionDocBean> getActionDoc() {
        // Never returns null. A missing list becomes Collections.emptyList(), which is immutable,
        // so callers can loop without a null check but cannot add to the result; to change the
        // list, use setActionDoc.
        return null != actionDoc ? actionDoc : Collections.<ActionDocBean>emptyList();
    }

    public void setActionDoc(List<ActionDocBean> actionDoc) {
        this.actionDoc = actionDoc;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    /**
     * One help entry made of a title, doc text, an annotation and tips. It is parceled as three
     * strings followed by the typed tip list, and its Parcel constructor reads them in that order.
     */
    public static class ActionDocBean extends BaseBean implements Parcelable {

        private String title, doc, annotation;
        private List<TipBean> tips;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDoc() {
            return doc;
        }

        public void setDoc(String doc) {
            this.doc = doc;
        }

        public String getAnnotation() {
            return annotation;
        }

        public void setAnnotation(String annotation) {
            this.annotation = annotation;
        }

        public List<TipBean> getTips() {
            return tips;
        }

        public void setTips(List<TipBean> tips) {
            this.tips = tips;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.doc);
            dest.writeString(this.annotation);
            // writeTypedList writes a count and then each TipBean; a null list writes -1, which
            // createTypedArrayList reads back as null.
            dest.writeTypedList(this.tips);
        }

        public ActionDocBean() {
        }

        /**
         * Android's reflective Parcelable lookup finds this by the field name CREATOR, so the name
         * has to stay as it is.
         */
        public static final Parcelable.Creator<ActionDocBean> CREATOR = new ActionDocBeanCreator();

        protected ActionDocBean(Parcel in) {
            this.title = in.readString();
            this.doc = in.readString();
            this.annotation = in.readString();
            // Passing TipBean.CREATOR rebuilds each element through TipBeanCreator, since
            // writeTypedList writes no class names.
            this.tips = in.createTypedArrayList(TipBean.CREATOR);
        }
    }

    /**
     * One tip made of a text and a url, written as txt then url; the Parcel constructor has to
     * read the same two strings in the same order.
     */
    public static class TipBean extends BaseBean implements Parcelable {
        private String txt, url;

        /**
         * Package-private, so code outside this package cannot create an empty TipBean with new.
         */
        TipBean() {

        }

        protected TipBean(Parcel in) {
            this.txt = in.readString();
            this.url = in.readString();
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.txt);
            dest.writeString(this.url);
        }

        public static final Parcelable.Creator<TipBean> CREATOR = new TipBeanCreator();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false; the constructor maps
        // any nonzero byte back to true.
        dest.writeByte(this.offline ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.homeId);
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        // writeParcelable writes the class name before the object, and a null room is written as a
        // null marker that readParcelable turns back into null.
        dest.writeParcelable(this.room, flags);
        dest.writeString(this.icon);
        dest.writeParcelable(this.driver, flags);
        dest.writeString(this.supplement);
        // A null aliasList writes -1 and comes back as null from createStringArrayList; a null
        // actionDoc round-trips the same way through the typed list calls.
        dest.writeStringList(this.aliasList);
        dest.writeString(this.aliasStr);
        dest.writeString(this.type);
        dest.writeString(this.docTitle);
        dest.writeString(this.sortId);
        dest.writeByte(this.removeable ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.actionDoc);
        dest.writeParcelable(this.message, flags);
        dest.writeString(this.driverId);
    }

    public SmartDeviceBean() {
    }

    /**
     * Must read exactly the sequence writeToParcel wrote: byte, string, string, byte, string,
     * parcelable, and so on through the 18 fields. Adding a field means adding it in the same
     * position on both sides.
     */
    protected SmartDeviceBean(Parcel in) {
        this.offline = in.readByte() != 0;
        this.name = in.readString();
        this.homeId = in.readString();
        this.disabled = in.readByte() != 0;
        this.id = in.readString();
        // The class loader given here is used to find the class named in the parcel, so RoomBean's
        // own loader is passed.
        this.room = in.readParcelable(RoomBean.class.getClassLoader());
        this.icon = in.readString();
        // Same approach for driver and, further down, for message, each with its own class's
        // loader.
        this.driver = in.readParcelable(DriverBean.class.getClassLoader());
        this.supplement = in.readString();
        this.aliasList = in.createStringArrayList();
        this.aliasStr = in.readString();
        this.type = in.readString();
        this.docTitle = in.readString();
        this.sortId = in.readString();
        this.removeable = in.readByte() != 0;
        // Needs ActionDocBean.CREATOR because the typed list carries no class names; the elements
        // come back through ActionDocBeanCreator.
        this.actionDoc = in.createTypedArrayList(ActionDocBean.CREATOR);
        this.message = in.readParcelable(MessageBean.class.getClassLoader());
        this.driverId = in.readString();
    }

    /**
     * Parcel and typed list reads of SmartDeviceBean reach the constructor above through this
     * field, which Android finds by the name CREATOR.
     */
    public static final Parcelable.Creator<SmartDeviceBean> CREATOR = new SmartDeviceBeanCreator();

    @Override
    public String toString() {
        // Nested beans, the alias list, the action docs and the message print through their own
        // toString.
        return "SmartDeviceBean{" +
                "offline=" + offline +
                ", name='" + name + '\'' +
                ", homeId='" + homeId + '\'' +
                ", disabled=" + disabled +
                ", id='" + id + '\'' +
                ", room=" + room +
                ", icon='" + icon + '\'' +
                ", driver=" + driver +
                ", supplement='" + supplement + '\'' +
                ", aliasList=" + aliasList +
                ", aliasStr='" + aliasStr + '\'' +
                ", type='" + type + '\'' +
                ", docTitle='" + docTitle + '\'' +
                ", sortId='" + sortId + '\'' +
                ", removeable=" + removeable +
                ", actionDoc=" + actionDoc +
                ", message=" + message +
                '}';
    }
}
