/*
 * Bean with device_type_id, nick, tts and ttsList strings; only tts and ttsList have setters, so
 * callers can change those two while the others can only be set reflectively.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class BasicInfo extends BaseBean {
    private String device_type_id;
    private String nick;
    private String tts;
    private String ttsList;

    public String getDevice_type_id() {
        return device_type_id;
    }

    public String getNick() {
        return nick;
    }

    public String getTts() {
        return tts;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    public String getTtsList() {
        return ttsList;
    }

    public void setTtsList(String ttsList) {
        this.ttsList = ttsList;
    }
}
