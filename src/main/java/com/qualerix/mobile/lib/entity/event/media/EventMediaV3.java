/*
 * A media event bean holding a type, app id, version, event name, a template string and a template
 * object. It can be filled through its setters or through the nested Builder. The Builder writes
 * fields directly, including from and to, which are inherited from RCBaseBean, and it hands back
 * the very instance it filled.
 */
package com.qualerix.mobile.lib.entity.event.media;

import com.google.gson.annotations.Expose;
import com.qualerix.mobile.lib.entity.bean.media.v3.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

public class EventMediaV3 extends RCBaseBean {
    /**
     * Defaults to "Media". The Builder has no method for type, so every built event keeps this
     * value unless setType is called.
     */
    private String type = "Media";
    private String appid;
    private String version;
    private String event;
    private String template;

    @Expose
    private MediaEventTemplate templateBean;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public MediaEventTemplate getTemplateBean() {
        return templateBean;
    }

    public void setTemplateBean(MediaEventTemplate templateBean) {
        this.templateBean = templateBean;
    }

    @Override
    public String toString() {
        // Lists the five string fields only; templateBean and the inherited from and to are left
        // out.
        return "EventMediaV3{" +
                "type='" + type + '\'' +
                ", appid='" + appid + '\'' +
                ", version='" + version + '\'' +
                ", event='" + event + '\'' +
                ", template='" + template + '\'' +
                '}';
    }

    public static class Builder {
        /**
         * One instance is created per Builder and returned as-is by build, so later Builder calls
         * still change an event already returned.
         */
        private EventMediaV3 mediaEventV3;

        public Builder() {
            mediaEventV3 = new EventMediaV3();
        }

        public EventMediaV3.Builder event(String event) {
            mediaEventV3.event = event;
            return this;
        }

        public EventMediaV3.Builder appid(String appId) {
            mediaEventV3.appid = appId;
            return this;
        }

        public EventMediaV3.Builder version(String version) {
            mediaEventV3.version = version;
            return this;
        }

        public EventMediaV3.Builder template(MediaEventTemplate template) {
            // Sets the template object, not the template string field, which stays null unless
            // setTemplate is called.
            mediaEventV3.templateBean = template;
            return this;
        }

        public EventMediaV3.Builder from(String from) {
            // from and to are not declared in this class; they are fields inherited from
            // RCBaseBean.
            mediaEventV3.from = from;
            return this;
        }

        public EventMediaV3.Builder to(String to) {
            mediaEventV3.to = to;
            return this;
        }

        public EventMediaV3 build() {
            return mediaEventV3;
        }
    }
}
