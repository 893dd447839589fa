/*
 * Describes one media entry: id, type, image, title texts, link, timing strings, an extra string,
 * a list of InfoBean and the TrackBean it came from. It is filled either through setters or with
 * the nested Builder, which writes straight into one instance and hands that same instance out.
 * enable is the only field that starts with a value other than null or false, namely true.
 */
package com.qualerix.mobile.lib.entity.bean.media.v3;

import com.google.gson.annotations.Expose;
import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.TrackBean;

import java.util.List;

public class MediaItem extends BaseBean {

    private String id;
    private String type;
    private String imageUrl;
    private String imageType;
    private String title;
    private String subtitle;
    private String linkUrl;
    /**
     * Starts true whenever an instance is made through the no-argument constructor, which includes
     * Builder; Builder has no method for this field, so built items stay enabled unless
     * setEnable(false) is called afterwards.
     */
    private boolean enable = true;
    /**
     * offset and duration are kept as plain strings; nothing here parses or checks them, so
     * callers must convert and validate them.
     */
    private String offset;
    private String duration;
    private String extend;
    private List<InfoBean> infos;
    @Expose
    private TrackBean originalTrack;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public TrackBean getOriginalTrack() {
        return originalTrack;
    }

    public void setOriginalTrack(TrackBean originalTrack) {
        this.originalTrack = originalTrack;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this item.
     */
    public List<InfoBean> getInfos() {
        return infos;
    }

    public void setInfos(List<InfoBean> infos) {
        this.infos = infos;
    }

    @Override
    public String toString() {
        return "MediaItem{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageType='" + imageType + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", enable=" + enable +
                ", offset='" + offset + '\'' +
                ", duration='" + duration + '\'' +
                ", extend='" + extend + '\'' +
                ", infos=" + infos +
                ", originalTrack=" + originalTrack +
                '}';
    }

    /**
     * Each method stores one value on the instance created in the constructor and returns this for
     * chaining; fields never set stay null, and enable stays true.
     */
    public static class Builder {
        private MediaItem mediaItem;

        public Builder() {
            this.mediaItem = new MediaItem();
        }

        public Builder id(String id) {
            mediaItem.id = id;
            return this;
        }

        public Builder title(String title) {
            mediaItem.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            mediaItem.subtitle = subtitle;
            return this;
        }

        public Builder type(String type) {
            mediaItem.type = type;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            mediaItem.imageUrl = imageUrl;
            return this;
        }

        public Builder imageType(String imageType) {
            mediaItem.imageType = imageType;
            return this;
        }

        public Builder linkUrl(String linkUrl) {
            mediaItem.linkUrl = linkUrl;
            return this;
        }

        public Builder offset(String offset) {
            mediaItem.offset = offset;
            return this;
        }

        public Builder duration(String duration) {
            mediaItem.duration = duration;
            return this;
        }

        public Builder extend(String extend) {
            mediaItem.extend = extend;
            return this;
        }

        public Builder originalTrack(TrackBean originalTrack) {
            mediaItem.originalTrack = originalTrack;
            return this;
        }

        /**
         * Stores the list by reference, so later edits to it by the caller appear in the built
         * item.
         */
        public Builder infos(List<InfoBean> infos) {
            mediaItem.infos = infos;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a new one, so calling build() twice gives
         * the same object, and builder calls made after build() change it.
         */
        public MediaItem build() {
            return mediaItem;
        }
    }
}
