/*
 * Alarm forwarding message with a domain, content, and from and to ids, built through its Builder
 * because the constructor is package-private.
 */
package com.qualerix.mobile.lib.entity.bean.remotechannel;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AlarmForward extends BaseBean {
    private String domain;
    private String content;
    private String from;
    private String to;

    AlarmForward() {
    }

    public String getDomain() {
        return domain;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Each Builder owns one bean, and build returns that same instance, so setter calls after
         * build change the bean already handed out, and repeated build calls return one object.
         */
        private final AlarmForward bean = new AlarmForward();

        public Builder domain(String domain) {
            bean.domain = domain;
            return this;
        }

        public Builder content(String content) {
            bean.content = content;
            return this;
        }

        public Builder from(String from) {
            bean.from = from;
            return this;
        }

        public Builder to(String to) {
            bean.to = to;
            return this;
        }

        public AlarmForward build() {
            return bean;
        }
    }
}
