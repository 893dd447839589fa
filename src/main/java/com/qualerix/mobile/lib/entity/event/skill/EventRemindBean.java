/*
 * Event carrying reminder entries from a sender, using AlarmContentBean for each entry. It is
 * built through builder(), because the constructor is package-private.
 */
package com.qualerix.mobile.lib.entity.event.skill;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmContentBean;
import java.util.List;

public class EventRemindBean extends BaseBean {
    private String from;
    private List<AlarmContentBean> remindList;

    EventRemindBean() {
    }

    public String getFrom() {
        return from;
    }

    public List<AlarmContentBean> getRemindList() {
        return remindList;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final EventRemindBean bean = new EventRemindBean();

        public Builder from(String from) {
            bean.from = from;
            return this;
        }

        public Builder remindList(List<AlarmContentBean> remindList) {
            // The list reference is kept as given: a null list stays null, and any later change
            // the caller makes shows through getRemindList().
            bean.remindList = remindList;
            return this;
        }

        public EventRemindBean build() {
            return bean;
        }
    }
}
