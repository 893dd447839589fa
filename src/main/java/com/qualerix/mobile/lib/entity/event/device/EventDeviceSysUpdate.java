/*
 * Event describing a device system update passed from a sender to a receiver, with a VersionInfo
 * payload. Instances come from builder(), because the constructor is package-private.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.device.VersionInfo;

public class EventDeviceSysUpdate extends BaseBean {
    private String from;
    private String to;
    private VersionInfo versionInfo;

    EventDeviceSysUpdate() {
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * build() hands back this same object, so using the Builder again after build() changes
         * the event already returned.
         */
        private final EventDeviceSysUpdate bean = new EventDeviceSysUpdate();

        public Builder from(String from) {
            bean.from = from;
            return this;
        }

        public Builder to(String to) {
            bean.to = to;
            return this;
        }

        public Builder versionInfo(VersionInfo versionInfo) {
            bean.versionInfo = versionInfo;
            return this;
        }

        public EventDeviceSysUpdate build() {
            return bean;
        }
    }
}
