/*
 * Holds five strings, iwant, select, theme, Topic and Alarm, each null until set and stored
 * without checks through matching accessors.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AlarmSelectThemeSlots extends BaseBean {

    private String iwant;
    private String select;
    private String theme;
    /**
     * These two fields start with a capital letter while the three above do not, so reflection or
     * serialization that reads field names sees the mixed case; the accessors hide it.
     */
    private String Topic;
    private String Alarm;

    public String getIwant() {
        return iwant;
    }

    public void setIwant(String iwant) {
        this.iwant = iwant;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String Topic) {
        this.Topic = Topic;
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String Alarm) {
        this.Alarm = Alarm;
    }
}
