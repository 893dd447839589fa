/*
 * Holds three strings, DateTime, Cancel and Alarm, each null until its setter stores a value,
 * which is kept without any check; the capitalized field names stay as declared.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AlarmDeleteSlots extends BaseBean {

    private String DateTime;
    private String Cancel;
    private String Alarm;

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getCancel() {
        return Cancel;
    }

    public void setCancel(String Cancel) {
        this.Cancel = Cancel;
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String Alarm) {
        this.Alarm = Alarm;
    }
}
