/*
 * Bundles a style string, a list of title buttons, one MediaItem and its MediaPlayControlInfo, on
 * top of RCBaseBean. Instances come from setters or from the nested Builder, which fills one
 * object in place, for example new
 * Builder().style(s).mediaItem(item).mediaPlayControl(info).build(). toString nests the toString
 * output of the item and the control info.
 */
package com.qualerix.mobile.lib.entity.bean.media.v3.template;

import com.qualerix.mobile.lib.entity.bean.media.v3.ButtonsBean;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaPlayControlInfo;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

import java.util.List;

/**
 * Description 播放控制信息
 */
public class MediaEventTemplate extends RCBaseBean {

    private String style;
    /**
     * Stored by reference and null until set; in that case toString prints titleButtons=null.
     */
    private List<ButtonsBean> titleButtons;
    private MediaItem item;
    private MediaPlayControlInfo controlInfo;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<ButtonsBean> getTitleButtons() {
        return titleButtons;
    }

    public void setTitleButtons(List<ButtonsBean> titleButtons) {
        this.titleButtons = titleButtons;
    }

    public MediaItem getItem() {
        return item;
    }

    public void setItem(MediaItem item) {
        this.item = item;
    }

    public MediaPlayControlInfo getControlInfo() {
        return controlInfo;
    }

    public void setControlInfo(MediaPlayControlInfo controlInfo) {
        this.controlInfo = controlInfo;
    }

    @Override
    public String toString() {
        return "MediaEventTemplate{" +
                "style='" + style + '\'' +
                ", titleButtons=" + titleButtons +
                ", item=" + item +
                ", controlInfo=" + controlInfo +
                '}';
    }

    /**
     * The method names differ from the field names: mediaItem sets item and mediaPlayControl sets
     * controlInfo, and any field not given stays null.
     */
    public static class Builder {
        private MediaEventTemplate mediaPlayV3Data;

        public Builder() {
            this.mediaPlayV3Data = new MediaEventTemplate();
        }

        public Builder style(String style) {
            mediaPlayV3Data.style = style;
            return this;
        }

        public Builder titleButtons(List<ButtonsBean> titleButtons) {
            mediaPlayV3Data.titleButtons = titleButtons;
            return this;
        }

        public Builder mediaItem(MediaItem item) {
            mediaPlayV3Data.item = item;
            return this;
        }

        public Builder mediaPlayControl(MediaPlayControlInfo control) {
            mediaPlayV3Data.controlInfo = control;
            return this;
        }

        /**
         * Returns the instance filled so far, not a copy, so later builder calls still change it.
         */
        public MediaEventTemplate build() {
            return mediaPlayV3Data;
        }
    }

}
