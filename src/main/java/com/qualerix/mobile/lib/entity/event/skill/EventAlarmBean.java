/*
 * Event carrying a list of alarms from a sender, tagged with a topic and that topic's display
 * name. Instances come from builder(). Each Builder call writes into one held instance and returns
 * the Builder for chaining.
 */
package com.qualerix.mobile.lib.entity.event.skill;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmContentBean;
import java.util.List;

public class EventAlarmBean extends BaseBean {
    private String from;
    private String topic;
    private String topicName;
    /**
     * The list is stored exactly as passed and is not copied, so any later change the caller makes
     * to it shows in the event.
     */
    private List<AlarmContentBean> alarmList;

    EventAlarmBean() {
    }

    public String getFrom() {
        return from;
    }

    public String getTopic() {
        return topic;
    }

    public String getTopicName() {
        return topicName;
    }

    public List<AlarmContentBean> getAlarmList() {
        return alarmList;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * build() returns this instance itself, so one Builder yields exactly one event object.
         */
        private final EventAlarmBean bean = new EventAlarmBean();

        public Builder from(String from) {
            bean.from = from;
            return this;
        }

        public Builder topic(String topic) {
            bean.topic = topic;
            return this;
        }

        public Builder topicName(String topicName) {
            bean.topicName = topicName;
            return this;
        }

        public Builder alarmList(List<AlarmContentBean> alarmList) {
            bean.alarmList = alarmList;
            return this;
        }

        public EventAlarmBean build() {
            return bean;
        }
    }
}
