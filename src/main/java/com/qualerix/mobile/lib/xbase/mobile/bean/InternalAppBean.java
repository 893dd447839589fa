/*
 * Describes one built-in app entry, with its ids, request endpoint, display data, grouping and
 * ordering. Most string getters turn a null field into an empty string, so callers can use the
 * result without a null check. The exceptions are getDescriptor, getTips, getGroupId and
 * getGroupTitle, which return the raw field. getAppId picks one effective id from the cloud id and
 * the native id, and getCategory normalizes the category for comparison.
 */
package com.qualerix.mobile.lib.xbase.mobile.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

/**
 * 内置虚拟界面 App Bean
 */

public class InternalAppBean extends BaseBean {
    /**
     * APP 描述符
     */
    private String descriptor;
    /**
     * APP 的 id 号
     */
    private String nativeAppId;
    /**
     * 请求的网址
     */
    private String requestUrl;
    /**
     * 请求版本号
     */
    private String requestVersion;
    /**
     * 请求域名
     */
    private String requestDomain;
    /**
     * RC 网址
     */
    private String rcDomain;
    /**
     * 名称
     */
    private String title;
    /**
     * 分类
     */
    private String category;
    /**
     * 图标地址
     */
    private String iconUrl;
    /**
     * h5 跳转地址 URI
     */
    private String linkUrl;
    /**
     * App 排序
     */
    private int sequence;
    /**
     * 提示
     */
    private List<String> tips;
    /**
     * 云端注册的 APPId
     */
    private String cloudAppId;
    /**
     * App 数据类型
     */
    private String dataType;
    /**
     * App 分组 ID
     */
    private String groupId;
    /**
     * App 分组名称
     */
    private String groupTitle;
    /**
     * 是否默认 APP
     */
    private boolean defaultSource;

    /**
     * defaultSource starts as false until it is set.
     */
    public boolean isDefaultSource() {
        return defaultSource;
    }

    public void setDefaultSource(boolean defaultSource) {
        this.defaultSource = defaultSource;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    @NonNull
    public String getNativeAppId() {
        // The getter returns "" rather than null when the id was never set, as the @NonNull
        // annotation promises. The field itself can still be null.
        return nativeAppId != null ? nativeAppId : "";
    }

    public void setNativeAppId(String nativeAppId) {
        this.nativeAppId = nativeAppId;
    }

    @NonNull
    public String getRequestUrl() {
        return requestUrl != null ? requestUrl : "";
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestVersion() {
        // TextUtils.isEmpty covers both null and "", and either case yields "". A non-empty value
        // is returned unchanged.
        return TextUtils.isEmpty(requestVersion) ? "" : requestVersion;
    }

    public void setRequestVersion(String requestVersion) {
        this.requestVersion = requestVersion;
    }

    @NonNull
    public String getRequestDomain() {
        return requestDomain != null ? requestDomain : "";
    }

    public void setRequestDomain(String requestDomain) {
        this.requestDomain = requestDomain;
    }

    @NonNull
    public String getRcDomain() {
        return rcDomain != null ? rcDomain : "";
    }

    public void setRcDomain(String rcDomain) {
        this.rcDomain = rcDomain;
    }

    @NonNull
    public String getTitle() {
        return title != null ? title : "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    public String getCategory() {
        // The category is lower-cased and then trimmed, so " Music " and "MUSIC" both come back as
        // "music". Compare categories through this getter, not against the raw field.
        return category != null ? category.toLowerCase().trim() : "";
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @NonNull
    public String getIconUrl() {
        return iconUrl != null ? iconUrl : "";
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @NonNull
    public String getLinkUrl() {
        return linkUrl != null ? linkUrl : "";
    }

    public void setLinkUrl(String uri) {
        this.linkUrl = uri;
    }

    /**
     * sequence defaults to 0 when it is never set.
     */
    public int getSequence() {
        return sequence;
    }

    public void setSequence(int seq) {
        this.sequence = seq;
    }

    public List<String> getTips() {
        // May return null. Unlike most getters here, this one does not replace a missing value.
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public String getCloudAppId() {
        return cloudAppId != null ? cloudAppId : "";
    }

    public void setCloudAppId(String cloudAppId) {
        this.cloudAppId = cloudAppId;
    }

    public String getDataType() {
        return dataType != null ? dataType : "";
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getGroupId() {
        // Returns the raw field, which can be null.
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getAppId() {
        // The cloud id wins when it is non-empty. Otherwise the native id is used, and if both are
        // null or empty the result is "". For example, cloudAppId "" with nativeAppId "n1" gives
        // "n1".
        return !TextUtils.isEmpty(cloudAppId) ? cloudAppId : (!TextUtils.isEmpty(nativeAppId) ? nativeAppId : "");
    }

}
