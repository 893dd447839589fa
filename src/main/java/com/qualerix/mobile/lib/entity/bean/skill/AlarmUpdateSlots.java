/*
 * Holds five strings, PleaseHelpMe, DateTime, Alarm, SpecificTime and Change, each null until its
 * setter runs and stored without checks.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AlarmUpdateSlots extends BaseBean {

    private String PleaseHelpMe;
    private String DateTime;
    private String Alarm;
    /**
     * SpecificTime is kept as a plain string, not as an AlarmSpecificTime object, and this class
     * never parses it.
     */
    private String SpecificTime;
    private String Change;

    public String getPleaseHelpMe() {
        return PleaseHelpMe;
    }

    public void setPleaseHelpMe(String PleaseHelpMe) {
        this.PleaseHelpMe = PleaseHelpMe;
    }

    public String getSpecificTime() {
        return SpecificTime;
    }

    /**
     * Assigns the field without a this prefix because the parameter name differs in case from the
     * field.
     */
    public void setSpecificTime(String specificTime) {
        SpecificTime = specificTime;
    }

    public String getChange() {
        return Change;
    }

    public void setChange(String change) {
        Change = change;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String Alarm) {
        this.Alarm = Alarm;
    }
}
