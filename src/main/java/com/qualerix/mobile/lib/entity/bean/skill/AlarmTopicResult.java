/*
 * Wraps a list of alarm topic strings, returned as held and possibly null.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class AlarmTopicResult extends BaseBean {
    private List<String> alarmTopicList;

    public List<String> getAlarmTopicList() {
        return alarmTopicList;
    }
}
