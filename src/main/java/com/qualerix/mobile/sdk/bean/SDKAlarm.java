/*
 * Holds one alarm's date, time, repeat type and repeat text, plus a map of extra string pairs, and
 * carries it across Android Parcels. writeToParcel writes six ints, two strings, the map size and
 * then each key and value. The Parcel constructor reads them back in that same order, so the two
 * must always change together. An alarm is made either with the public constructor and setters or
 * through builder(), whose Builder fills a single SDKAlarm in place and returns it from build().
 */
package com.qualerix.mobile.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class SDKAlarm extends BaseBean implements Parcelable, Cloneable {
    private int id;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String repeatType;
    private String repeatText;
    /**
     * Starts as an empty map because writeToParcel calls ext.size(); a null set through setExt or
     * Builder.ext must be replaced before the alarm is parcelled.
     */
    private Map<String, String> ext = new HashMap<>();

    public SDKAlarm() {
    }

    /**
     * Used when rebuilding from a Parcel; each read must match the type and position of the
     * matching write, since one missing or extra read shifts every later field.
     */
    protected SDKAlarm(Parcel in) {
        this.id = in.readInt();
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
        this.repeatType = in.readString();
        this.repeatText = in.readString();
        // The map size comes first, then that many key/value string pairs; e.g. a count of 2 reads
        // four strings.
        int count = in.readInt();
        this.ext = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = in.readString();
            String value = in.readString();
            this.ext.put(key, value);
        }
    }

    /**
     * Returns the stored map itself, so edits made by the caller change this alarm.
     */
    public Map<String, String> getExt() {
        return ext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeString(this.repeatType);
        dest.writeString(this.repeatText);
        // Writing the size before the entries tells the reader how many pairs follow; HashMap
        // order is not fixed, but each key stays next to its value.
        dest.writeInt(this.ext.size());
        for (Map.Entry<String, String> entry : this.ext.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild SDKAlarm instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<SDKAlarm> CREATOR = new SDKAlarmCreator();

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

    public void setId(int id) {
        this.id = id;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public void setRepeatText(String repeatText) {
        this.repeatText = repeatText;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Every setter writes into this one instance, and build returns it without copying, so
         * calling a setter after build still changes the returned alarm.
         */
        private SDKAlarm alarm = new SDKAlarm();

        private Builder() {
        }

        public final Builder id(int val) {
            alarm.id = val;
            return this;
        }

        public final Builder year(int val) {
            alarm.year = val;
            return this;
        }

        public final Builder month(int val) {
            alarm.month = val;
            return this;
        }

        public final Builder day(int val) {
            alarm.day = val;
            return this;
        }

        public final Builder hour(int val) {
            alarm.hour = val;
            return this;
        }

        public final Builder minute(int val) {
            alarm.minute = val;
            return this;
        }

        public final Builder repeatType(String val) {
            alarm.repeatType = val;
            return this;
        }

        public final Builder repeatText(String val) {
            alarm.repeatText = val;
            return this;
        }

        /**
         * Stores the caller's map, not a copy; passing null leaves ext null.
         */
        public final Builder ext(Map<String, String> val) {
            alarm.ext = val;
            return this;
        }

        public final SDKAlarm build() {
            return alarm;
        }
    }
}
