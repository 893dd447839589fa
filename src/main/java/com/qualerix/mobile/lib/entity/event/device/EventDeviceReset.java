/*
 * Device reset event with from and to ids and a status string, created through builder because the
 * constructor is package-private.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class EventDeviceReset extends BaseBean {
    private String from;
    private String to;
    private String status;

    EventDeviceReset() {
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getStatus() {
        return status;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * build returns this same bean, not a copy, so a builder reused after build keeps changing
         * the event it already returned.
         */
        private final EventDeviceReset bean = new EventDeviceReset();

        public Builder from(String from) {
            bean.from = from;
            return this;
        }

        public Builder to(String to) {
            bean.to = to;
            return this;
        }

        public Builder status(String status) {
            bean.status = status;
            return this;
        }

        public EventDeviceReset build() {
            return bean;
        }
    }
}
