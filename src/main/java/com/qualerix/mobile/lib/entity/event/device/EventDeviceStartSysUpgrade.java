/*
 * Event announcing the start of a system upgrade, carrying a sender, a receiver and a
 * StartSysUpgradeBean payload. The constructor is package-private, so code outside the package
 * gets instances through builder(). Each Builder call writes straight into one held instance and
 * returns the Builder for chaining.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.device.StartSysUpgradeBean;

public class EventDeviceStartSysUpgrade extends BaseBean {
    private String from;
    private String to;
    private StartSysUpgradeBean startSysUpgradeBean;

    EventDeviceStartSysUpgrade() {
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public StartSysUpgradeBean getStartSysUpgradeBean() {
        return startSysUpgradeBean;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The builder writes into this single instance, so build() returns the same object every
         * time, and setter calls made after build() still change the event already returned.
         */
        private final EventDeviceStartSysUpgrade bean = new EventDeviceStartSysUpgrade();

        public Builder from(String from) {
            bean.from = from;
            return this;
        }

        public Builder to(String to) {
            bean.to = to;
            return this;
        }

        public Builder startSysUpgradeBean(StartSysUpgradeBean startSysUpgradeBean) {
            bean.startSysUpgradeBean = startSysUpgradeBean;
            return this;
        }

        public EventDeviceStartSysUpgrade build() {
            return bean;
        }
    }
}
