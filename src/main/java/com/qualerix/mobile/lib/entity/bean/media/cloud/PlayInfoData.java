/*
 * Carries a play event made of an app id, an event string and a TrackBean, on top of RCBaseBean.
 * Gson fills and writes the fields by name, and toString prints all three.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

public class PlayInfoData extends RCBaseBean {

    /**
     * Gson reads either "appid" or "appId" into this field when parsing, but writes it back only
     * under "appid".
     */
    @SerializedName(value="appid",alternate={"appId"})
    private String appid;
    private String event;
    private TrackBean track;

    public PlayInfoData() {
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public TrackBean getTrack() {
        return track;
    }

    public void setTrack(TrackBean track) {
        this.track = track;
    }

    @Override
    public String toString() {
        return "PlayInfoData{" +
                "appid='" + appid + '\'' +
                ", event='" + event + '\'' +
                ", track=" + track +
                '}';
    }
}
