/*
 * Holds an hour, a minute and a repeat type as strings, plus an optional string map, each stored
 * by its setter as given.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.Map;

public class AlarmSpecificTime extends BaseBean {
    /**
     * Hour and minute are strings, not ints as in AlarmDateTime, so no numeric range applies and
     * non-numeric text is kept as is.
     */
    private String AbsHour;
    private String AbsMinute;
    private String RepeatType;
    private Map<String, String> ext;

    public String getAbsHour() {
        return AbsHour;
    }

    public void setAbsHour(String AbsHour) {
        this.AbsHour = AbsHour;
    }

    public String getAbsMinute() {
        return AbsMinute;
    }

    public void setAbsMinute(String AbsMinute) {
        this.AbsMinute = AbsMinute;
    }

    public String getRepeatType() {
        return RepeatType;
    }

    public void setRepeatType(String repeatType) {
        RepeatType = repeatType;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }
}
