/*
 * Read-only alarm response with domain, topic, topicName and info strings.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AlarmResponseBean extends BaseBean {
    private String domain;
    private String topic;
    private String topicName;
    private String info;

    public String getDomain() {
        return domain;
    }

    public String getTopic() {
        return topic;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getInfo() {
        return info;
    }
}
