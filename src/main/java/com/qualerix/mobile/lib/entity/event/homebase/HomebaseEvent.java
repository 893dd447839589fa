/*
 * Event from a homebase sender to a receiver that names the event as a string and carries a
 * HomebaseEventTemplate payload. Code outside the package builds it through builder(). The
 * Builder's setters write straight into one held instance and return the Builder for chaining.
 */
package com.qualerix.mobile.lib.entity.event.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.homebase.HomebaseEventTemplate;

public class HomebaseEvent extends BaseBean {
    private String from;
    private String to;
    private String event;
    private HomebaseEventTemplate template;

    HomebaseEvent() {
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getEvent() {
        return event;
    }

    public HomebaseEventTemplate getTemplate() {
        return template;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Every call on this Builder, even one made after build(), changes the one event it
         * returns.
         */
        private final HomebaseEvent bean = new HomebaseEvent();

        public Builder from(String from) {
            bean.from = from;
            return this;
        }

        public Builder to(String to) {
            bean.to = to;
            return this;
        }

        public Builder event(String event) {
            bean.event = event;
            return this;
        }

        public Builder template(HomebaseEventTemplate template) {
            bean.template = template;
            return this;
        }

        public HomebaseEvent build() {
            return bean;
        }
    }
}
