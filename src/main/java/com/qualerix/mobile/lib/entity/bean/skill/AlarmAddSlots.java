/*
 * Holds five nullable strings and one boolean flag, set and read through accessors that store
 * values without checks; only the remind content carries a Gson key override.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.entity.BaseBean;

public class AlarmAddSlots extends BaseBean {

    private String PleaseHelpMe;
    private String SetUp;
    /**
     * Gson maps this field to the JSON key RemindContent under any naming policy; the other fields
     * are keyed by Gson's field naming policy, which by default keeps their names as written.
     */
    @SerializedName("RemindContent")
    private String remindContent;
    private String DateTime;
    private String Alarm;
    private boolean isPhone;

    public String getPleaseHelpMe() {
        return PleaseHelpMe;
    }

    public void setPleaseHelpMe(String PleaseHelpMe) {
        this.PleaseHelpMe = PleaseHelpMe;
    }

    public String getSetUp() {
        return SetUp;
    }

    public void setSetUp(String SetUp) {
        this.SetUp = SetUp;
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

    /**
     * Returns false until setIsPhone(true) is called, since the field starts at the boolean
     * default.
     */
    public boolean isIsPhone() {
        return isPhone;
    }

    public void setIsPhone(boolean isPhone) {
        this.isPhone = isPhone;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }
}
