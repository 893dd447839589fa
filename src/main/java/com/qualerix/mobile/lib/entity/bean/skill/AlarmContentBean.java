/*
 * Models one alarm as numeric date and time parts plus repeat, date and content strings, with an
 * optional string map. Instances come from the no-argument constructor with setters, from the
 * Builder, or from a Parcel via CREATOR, and writeToParcel and the Parcel constructor must keep
 * the same field order. The repeat string stores a numeric code, and getRepeatType and
 * setRepeatType convert between that code and a named repeat type.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.Map;

public class AlarmContentBean extends BaseBean implements Parcelable {

    private int id;
    private int year;
    private int month;
    private int day;
    private int minute;
    private int hour;
    private String repeat; // repeat type 8:daily,7:weekday choice[0-6] -1:once, 9:weekend
    private String date;
    private String content;
    /**
     * The Parcel constructor never sets ext and writeToParcel never writes it, so ext does not
     * travel through a Parcel.
     */
    private Map<String, String> ext;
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
        // Hour is written before minute, the reverse of the field declaration order; the Parcel
        // constructor reads in this same order, and any change here must be mirrored there or
        // values shift into the wrong fields.
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeString(this.repeat);
        dest.writeString(this.date);
        dest.writeString(this.content);
    }

    public AlarmContentBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: id, year, month, day, hour,
     * minute, then repeat, date and content.
     */
    protected AlarmContentBean(Parcel in) {
        this.id = in.readInt();
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
        this.repeat = in.readString();
        this.date = in.readString();
        this.content = in.readString();
    }

    /**
     * Android's Parcelable contract looks up a public static field named CREATOR to rebuild
     * instances from a Parcel.
     */
    public static final Creator<AlarmContentBean> CREATOR = new AlarmContentCreator();

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Each builder method writes straight into this one instance, and build returns it rather
         * than a copy, so calling build twice yields the same object and later builder calls still
         * change a bean already handed out.
         */
        private AlarmContentBean alarmContent = new AlarmContentBean();

        public final Builder id(int val) {
            alarmContent.id = val;
            return this;
        }

        public final Builder year(int val) {
            alarmContent.year = val;
            return this;
        }

        public final Builder month(int val) {
            alarmContent.month = val;
            return this;
        }

        public final Builder day(int val) {
            alarmContent.day = val;
            return this;
        }

        public final Builder hour(int val) {
            alarmContent.hour = val;
            return this;
        }

        public final Builder minute(int val) {
            alarmContent.minute = val;
            return this;
        }

        public final Builder repeat(String val) {
            alarmContent.repeat = val;
            return this;
        }

        public final Builder date(String val) {
            alarmContent.date = val;
            return this;
        }

        public final Builder content(String val) {
            alarmContent.content = val;
            return this;
        }

        public final Builder ext(Map<String, String> val) {
            alarmContent.ext = val;
            return this;
        }

        public final AlarmContentBean build() {
            return alarmContent;
        }
    }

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

    public String getRepeat() {
        return repeat;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExt() {
        return ext;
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

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    /**
     * Maps the stored code to a named type: "0" to "6" give "D1" to "D7", "7" gives "WEEKDAY", "8"
     * gives "DAY", "9" gives "WEEKEND", and "-1" or any other code gives an empty string. For
     * example, repeat "3" returns "D4". A null repeat makes the string switch throw
     * NullPointerException.
     */
    public String getRepeatType() {
        switch (repeat) {
            case "-1":
                return "";
            case "7":
                return "WEEKDAY";
            case "0":
                return "D1";
            case "1":
                return "D2";
            case "2":
                return "D3";
            case "3":
                return "D4";
            case "4":
                return "D5";
            case "5":
                return "D6";
            case "6":
                return "D7";
            case "8":
                return "DAY";
            case "9":
                return "WEEKEND";
        }
        return "";
    }

    /**
     * Inverse of getRepeatType: "D4" stores "3", "WEEKDAY" stores "7", and an empty or
     * unrecognized name stores "-1", so getRepeatType then returns "" for it. A null argument
     * makes the switch throw NullPointerException.
     */
    public void setRepeatType(String val) {
        switch (val) {
            case "":
                repeat = "-1";
                break;
            case "WEEKDAY":
                repeat = "7";
                break;
            case "WEEKEND":
                repeat = "9";
                break;
            case "DAY":
                repeat = "8";
                break;
            case "D1":
                repeat = "0";
                break;
            case "D2":
                repeat = "1";
                break;
            case "D3":
                repeat = "2";
                break;
            case "D4":
                repeat = "3";
                break;
            case "D5":
                repeat = "4";
                break;
            case "D6":
                repeat = "5";
                break;
            case "D7":
                repeat = "6";
                break;
            default:
                repeat = "-1";
        }
    }
}
