package com.qualerix.mobile.lib.entity.bean.remotechannel;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * Message of the "event" topic; template is the raw JSON of the event's template.
 */
public class EventMsgBean extends BaseBean {
    private String event;
    private String type;
    private String appid;
    private String version;
    private String template;

    public String getEvent() {
        return event;
    }

    public String getType() {
        return type;
    }

    public String getAppid() {
        return appid;
    }

    public String getVersion() {
        return version;
    }

    public String getTemplate() {
        return template;
    }
}
