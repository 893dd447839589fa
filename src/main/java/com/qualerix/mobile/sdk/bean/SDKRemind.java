/*
 * Holds one reminder's date, time, repeat settings, text and a string map of extras; fields are
 * readable only through getters and set only through the nested Builder. The Builder writes
 * straight into the single SDKRemind it created, and build() returns that same object. So calling
 * build twice gives the same instance, and setting fields after build still changes the reminder
 * already returned. Unset numbers stay 0 and strings stay null; ext starts as an empty HashMap,
 * and getExt returns that map itself.
 */
package com.qualerix.mobile.sdk.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Value object for one reminder: the alarm fields plus the reminder text.
 */
public class SDKRemind extends BaseBean {
    private int id;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String repeatType;
    private String repeatText;
    private String content;
    /**
     * ext() in the Builder replaces this map outright, so passing null makes getExt return null.
     */
    private Map<String, String> ext = new HashMap<>();

    public int getId() {
        return id;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public String getRepeatText() {
        return repeatText;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * One reminder per Builder; it is not copied when built.
         */
        private SDKRemind remind = new SDKRemind();

        private Builder() {
        }

        public final Builder id(int val) {
            remind.id = val;
            return this;
        }

        public final Builder year(int val) {
            remind.year = val;
            return this;
        }

        public final Builder month(int val) {
            remind.month = val;
            return this;
        }

        public final Builder day(int val) {
            remind.day = val;
            return this;
        }

        public final Builder hour(int val) {
            remind.hour = val;
            return this;
        }

        public final Builder minute(int val) {
            remind.minute = val;
            return this;
        }

        public final Builder repeatType(String val) {
            remind.repeatType = val;
            return this;
        }

        public final Builder repeatText(String val) {
            remind.repeatText = val;
            return this;
        }

        public final Builder content(String val) {
            remind.content = val;
            return this;
        }

        public final Builder ext(Map<String, String> val) {
            remind.ext = val;
            return this;
        }

        /**
         * No checks are made, so values such as month 13 or minute 75 pass through unchanged.
         */
        public final SDKRemind build() {
            return remind;
        }
    }
}
