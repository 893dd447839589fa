/*
 * Carries the settings for a device-binding entry and moves them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share one fixed field order, and the two
 * must stay in step. isValid decides whether the entry is complete enough to show. It requires the
 * link, title, device type ids and all four request fields, and it ignores the icon and the tips.
 */
package com.qualerix.mobile.lib.xbase.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class BinderConfig extends BaseBean implements Parcelable {
    /**
     * Android's Parcelable contract looks up this static CREATOR field by name when it rebuilds an
     * instance from a Parcel, so the field must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BinderConfig> CREATOR = new BinderConfigCreator();


    /**
     * device type ids
     */
    private List<String> deviceTypeIds;
    /**
     * the title
     */
    private String title;
    /**
     * the h5 link
     */
    private String linkUrl;
    /**
     * icon url
     */
    private String iconUrl;
    /**
     * tips
     */
    private List<String> tips;
    /**
     * request url
     */
    private String requestUrl;
    /**
     * request domain
     */
    private String requestDomain;
    /**
     * request intent
     */
    private String requestIntent;
    /**
     * request api version
     */
    private String requestVersion;

    public void setDeviceTypeIds(List<String> deviceTypeIds) {
        this.deviceTypeIds = deviceTypeIds;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setRequestDomain(String requestDomain) {
        this.requestDomain = requestDomain;
    }

    public void setRequestIntent(String requestIntent) {
        this.requestIntent = requestIntent;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setRequestVersion(String requestVersion) {
        this.requestVersion = requestVersion;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getDeviceTypeIds() {
        return deviceTypeIds;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getTips() {
        return tips;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getRequestDomain() {
        return requestDomain;
    }

    public String getRequestIntent() {
        return requestIntent;
    }

    public String getRequestVersion() {
        return requestVersion;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly. A new
        // field has to go in at the same position in both places, or every later field is read
        // into the wrong slot.
        dest.writeStringList(this.deviceTypeIds);
        dest.writeString(this.title);
        dest.writeString(this.linkUrl);
        dest.writeString(this.iconUrl);
        dest.writeStringList(this.tips);
        dest.writeString(this.requestUrl);
        dest.writeString(this.requestDomain);
        dest.writeString(this.requestIntent);
        dest.writeString(this.requestVersion);
    }

    public BinderConfig() {
    }

    protected BinderConfig(Parcel in) {
        // Fields are read back in the order writeToParcel wrote them. A list written as null comes
        // back from createStringArrayList as null, not as an empty list.
        this.deviceTypeIds = in.createStringArrayList();
        this.title = in.readString();
        this.linkUrl = in.readString();
        this.iconUrl = in.readString();
        this.tips = in.createStringArrayList();
        this.requestUrl = in.readString();
        this.requestDomain = in.readString();
        this.requestIntent = in.readString();
        this.requestVersion = in.readString();
    }

    /**
     * 判断绑定配置是否有可绑定入口
     */
    public boolean isValid() {
        // Every listed field must be non-empty, and the device type id list must hold at least one
        // element. For example, a non-empty linkUrl with an empty title returns false at the third
        // check, whatever the other fields hold.
        return !TextUtils.isEmpty(this.linkUrl) &&
                CollectionUtils.isNotEmpty(this.deviceTypeIds) &&
                !TextUtils.isEmpty(title) &&
                !TextUtils.isEmpty(requestUrl) &&
                !TextUtils.isEmpty(requestDomain) &&
                !TextUtils.isEmpty(requestIntent) &&
                !TextUtils.isEmpty(requestVersion);
    }
}
