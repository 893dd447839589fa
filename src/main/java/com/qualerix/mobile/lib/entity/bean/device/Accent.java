/*
 * Describes a voice accent as nullable Integer speed, formant, tone, vibrato and sid values plus a
 * tts name and a display name, and can be parceled or assembled with a Builder. equals treats two
 * accents as matching when a non-empty name or ttsName of the other equals this accent's name or
 * ttsName, in any pairing. hashCode is a constant so that equal objects always share a hash. The
 * parcel writer and reader handle the fields in one fixed order.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

public class Accent extends BaseBean implements Parcelable {

    private Integer speed;
    private Integer formant;
    private Integer tone;
    private Integer vibrato;
    private Integer sid;
    private String ttsName;
    private String name;

    public Accent() {
    }

    /**
     * The fields are Integer and these getters return them as they are: null for one never set,
     * for example sid, which the Builder never sets.
     */
    public Integer getSpeed() {
        return speed;
    }

    /**
     * The int setters box their argument, so they cannot put a field back to null; only the
     * Builder, which takes Integer, or a parcel holding null can leave one null.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public Integer getFormant() {
        return formant;
    }

    public void setFormant(int formant) {
        this.formant = formant;
    }

    public Integer getTone() {
        return tone;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public Integer getVibrato() {
        return vibrato;
    }

    public void setVibrato(int vibrato) {
        this.vibrato = vibrato;
    }

    public Integer getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getTtsName() {
        return ttsName;
    }

    public void setTtsName(String ttsName) {
        this.ttsName = ttsName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The four checks compare the other's name with this ttsName, the other's ttsName with this
     * name, then name with name and ttsName with ttsName, and the first hit returns true. For
     * example, this ttsName "a" with another accent whose name is "a" matches on the first check.
     * A check is skipped when the other's value is null or empty, so two accents with no names
     * fall through to BaseBean's equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Accent) {
            if (!TextUtils.isEmpty(((Accent) obj).getName()) && ((Accent) obj).getName().equals(getTtsName())) {
                return true;
            }

            if (!TextUtils.isEmpty(((Accent) obj).getTtsName()) && ((Accent) obj).getTtsName().equals(getName())) {
                return true;
            }

            if (!TextUtils.isEmpty(((Accent) obj).getName()) && ((Accent) obj).getName().equals(getName())) {
                return true;
            }

            if (!TextUtils.isEmpty(((Accent) obj).getTtsName()) && ((Accent) obj).getTtsName().equals(getTtsName())) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // equals matches name and ttsName across each other, so no field-based hash can agree with it.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type marker before each Integer, which lets a null field survive
        // the round trip; plain writeInt could not express null.
        dest.writeValue(this.speed);
        dest.writeValue(this.formant);
        dest.writeValue(this.tone);
        dest.writeValue(this.vibrato);
        dest.writeValue(this.sid);
        dest.writeString(this.ttsName);
        dest.writeString(this.name);
    }

    /**
     * Must read in the same order writeToParcel wrote; each readValue result is cast back to
     * Integer and may be null.
     */
    protected Accent(Parcel in) {
        this.speed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.formant = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tone = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vibrato = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ttsName = in.readString();
        this.name = in.readString();
    }

    /**
     * Android reads this public static CREATOR field to rebuild Accent instances from a Parcel.
     */
    public static final Creator<Accent> CREATOR = new AccentCreator();

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutates a single Accent and build returns it directly, so builder calls made after build
     * still change that object.
     */
    public static class Builder {
        private Accent accent;

        public Builder() {
            accent = new Accent();
        }

        public Builder accentSpeed(Integer speed) {
            accent.speed = speed;
            return this;
        }

        public Builder accentFormant(Integer formant) {
            accent.formant = formant;
            return this;
        }

        public Builder accentTone(Integer tone) {
            accent.tone = tone;
            return this;
        }

        public Builder accentVibrato(Integer vibrato) {
            accent.vibrato = vibrato;
            return this;
        }

        public Builder accentTtsName(String ttsName) {
            accent.ttsName = ttsName;
            return this;
        }

        public Builder accentName(String name) {
            accent.name = name;
            return this;
        }

        public Accent build() {
            return accent;
        }
    }
}
