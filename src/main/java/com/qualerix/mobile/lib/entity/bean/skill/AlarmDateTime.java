/*
 * Holds an alarm time as separate int year, month, day, hour and minute values plus a day-zone
 * string, a repeat type string and an optional string map, all stored by setters without range
 * checks.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.Map;

public class AlarmDateTime extends BaseBean {
    /**
     * String constants for day-zone values; setDayZone does not check its argument against them,
     * so any string can be stored.
     */
    public static final String MORNING = "MORNING";
    public static final String AFTERNOON = "AFTERNOON";

    private String DayZone;
    /**
     * Unset numeric parts stay at the int default of 0, which cannot be told apart from an
     * explicit 0.
     */
    private int AbsMinute;
    private int AbsHour;
    private int AbsDay;
    private int AbsMonth;
    private int AbsYear;
    private String RepeatType;
    private Map<String, String> ext;

    public String getDayZone() {
        return DayZone;
    }

    public void setDayZone(String dayZone) {
        DayZone = dayZone;
    }

    public String getRepeatType() {
        return RepeatType;
    }

    public void setRepeatType(String repeatType) {
        RepeatType = repeatType;
    }

    public int getAbsHour() {
        return AbsHour;
    }

    public void setAbsHour(int AbsHour) {
        this.AbsHour = AbsHour;
    }

    public int getAbsMinute() {
        return AbsMinute;
    }

    public void setAbsMinute(int AbsMinute) {
        this.AbsMinute = AbsMinute;
    }

    public int getAbsYear() {
        return AbsYear;
    }

    public void setAbsYear(int absYear) {
        AbsYear = absYear;
    }

    public int getAbsMonth() {
        return AbsMonth;
    }

    public void setAbsMonth(int absMonth) {
        AbsMonth = absMonth;
    }

    public int getAbsDay() {
        return AbsDay;
    }

    public void setAbsDay(int absDay) {
        AbsDay = absDay;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }
}
