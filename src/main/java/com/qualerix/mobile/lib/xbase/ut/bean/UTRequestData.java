/*
 * Holds one tracing event for the events list of a UTRequest: device and app identifiers, event
 * and page fields, ten numbered key/value pairs k0/v0 to k9/v9 and an ExtraKvs object. Instances
 * come from builder(), whose chained setters collect values and whose build() passes them in one
 * positional call to the package-private constructor. After that, public setters and getters read
 * or change any field. Outside this class the builder can set only the ids, names, versions,
 * eventType, timestamp and k0 to v2; the other fields must be set on the built object.
 */
package com.qualerix.mobile.lib.xbase.ut.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class UTRequestData extends BaseBean {

    private String osVersion;
    private String sessionId;
    /**
     * Zero unless set; neither the builder nor build() fills it in.
     */
    private long timestamp;
    /**
     * The builder can only set 2 through eventType(); otherwise it stays 0 unless setEventType is
     * called on the built object.
     */
    private int eventType;
    private String eventSubType;
    private String eventId;
    private String eventName;
    private String pageUri;
    private String tracingId;
    private String masterId;
    private String deviceId;
    private String qualerixId;
    private String qualerixDtId;
    private String channelId;
    private String appVersion;
    private String appId;
    /**
     * Ten positional key/value pairs: kN pairs with vN by index. Each slot is independent and
     * nullable, and nothing checks that a key has a value.
     */
    private String k0;
    private String v0;
    private String k1;
    private String v1;
    private String k2;
    private String v2;
    private String k3;
    private String v3;
    private String k4;
    private String v4;
    private String k5;
    private String v5;
    private String k6;
    private String v6;
    private String k7;
    private String v7;
    private String k8;
    private String v8;
    private String k9;
    private String v9;
    /**
     * Held by reference, so a builder and every object it builds share the same ExtraKvs instance.
     */
    private ExtraKvs extraKvs;

    /**
     * Package-private, so code outside this package goes through builder(). The 37 arguments are
     * positional; build() must pass them in exactly this order, and swapping two String arguments
     * would compile but put data in the wrong field.
     */
    UTRequestData(String osVersion, String sessionId, long timestamp, int eventType, String eventSubType, String eventId, String eventName, String pageUri, String tracingId, String masterId, String deviceId, String qualerixId, String qualerixDtId, String channelId, String appVersion, String appId, String k0, String v0, String k1, String v1, String k2, String v2, String k3, String v3, String k4, String v4, String k5, String v5, String k6, String v6, String k7, String v7, String k8, String v8, String k9, String v9, ExtraKvs extraKvs) {
        this.osVersion = osVersion;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.eventSubType = eventSubType;
        this.eventId = eventId;
        this.eventName = eventName;
        this.pageUri = pageUri;
        this.tracingId = tracingId;
        this.masterId = masterId;
        this.deviceId = deviceId;
        this.qualerixId = qualerixId;
        this.qualerixDtId = qualerixDtId;
        this.channelId = channelId;
        this.appVersion = appVersion;
        this.appId = appId;
        this.k0 = k0;
        this.v0 = v0;
        this.k1 = k1;
        this.v1 = v1;
        this.k2 = k2;
        this.v2 = v2;
        this.k3 = k3;
        this.v3 = v3;
        this.k4 = k4;
        this.v4 = v4;
        this.k5 = k5;
        this.v5 = v5;
        this.k6 = k6;
        this.v6 = v6;
        this.k7 = k7;
        this.v7 = v7;
        this.k8 = k8;
        this.v8 = v8;
        this.k9 = k9;
        this.v9 = v9;
        this.extraKvs = extraKvs;
    }

    /**
     * Returns a fresh builder each time, with every field null or zero.
     */
    public static UTRequestDataBuilder builder() {
        return new UTRequestDataBuilder();
    }

    /**
     * The setters change the object in place. addUTData in UTRequest stores this same object in
     * its list, so a change made before that request is serialized is what gets sent.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventSubType(String eventSubType) {
        this.eventSubType = eventSubType;
    }

    /**
     * Unlike the builder's eventType(), this accepts any int.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    /**
     * This and the eventSubType, pageUri and tracingId setters are the only public route to those
     * fields, since their builder methods are private.
     */
    public void setExtraKvs(ExtraKvs extraKvs) {
        this.extraKvs = extraKvs;
    }

    /**
     * From outside this package, the setK3 to setK9 setters are the only way to fill those key
     * slots, since their builder methods are private.
     */
    public void setK0(String k0) {
        this.k0 = k0;
    }

    public void setK1(String k1) {
        this.k1 = k1;
    }

    public void setK2(String k2) {
        this.k2 = k2;
    }

    public void setK3(String k3) {
        this.k3 = k3;
    }

    public void setK4(String k4) {
        this.k4 = k4;
    }

    public void setK5(String k5) {
        this.k5 = k5;
    }

    public void setK6(String k6) {
        this.k6 = k6;
    }

    public void setK7(String k7) {
        this.k7 = k7;
    }

    public void setK8(String k8) {
        this.k8 = k8;
    }

    public void setK9(String k9) {
        this.k9 = k9;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPageUri(String pageUri) {
        this.pageUri = pageUri;
    }

    public void setQualerixDtId(String qualerixDtId) {
        this.qualerixDtId = qualerixDtId;
    }

    public void setQualerixId(String qualerixId) {
        this.qualerixId = qualerixId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTracingId(String tracingId) {
        this.tracingId = tracingId;
    }

    /**
     * Each vN setter pairs with the setKN of the same index; neither side checks the other.
     */
    public void setV0(String v0) {
        this.v0 = v0;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    public void setV2(String v2) {
        this.v2 = v2;
    }

    public void setV3(String v3) {
        this.v3 = v3;
    }

    public void setV4(String v4) {
        this.v4 = v4;
    }

    public void setV5(String v5) {
        this.v5 = v5;
    }

    public void setV6(String v6) {
        this.v6 = v6;
    }

    public void setV7(String v7) {
        this.v7 = v7;
    }

    public void setV8(String v8) {
        this.v8 = v8;
    }

    public void setV9(String v9) {
        this.v9 = v9;
    }

    /**
     * Getters return stored values with no defaults: unset strings come back null and unset
     * numbers 0.
     */
    public String getOsVersion() {
        return osVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * 0 when neither timestamp(long) nor setTimestamp was used.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 2 after the builder's eventType(), 0 if it was skipped, or any value later given to
     * setEventType.
     */
    public int getEventType() {
        return eventType;
    }

    public String getEventSubType() {
        return eventSubType;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPageUri() {
        return pageUri;
    }

    public String getTracingId() {
        return tracingId;
    }

    public String getMasterId() {
        return masterId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getQualerixId() {
        return qualerixId;
    }

    public String getQualerixDtId() {
        return qualerixDtId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * A key can come back with a null value, or a value with a null key, since the slots are
     * filled independently.
     */
    public String getK0() {
        return k0;
    }

    public String getV0() {
        return v0;
    }

    public String getK1() {
        return k1;
    }

    public String getV1() {
        return v1;
    }

    public String getK2() {
        return k2;
    }

    public String getV2() {
        return v2;
    }

    public String getK3() {
        return k3;
    }

    public String getV3() {
        return v3;
    }

    public String getK4() {
        return k4;
    }

    public String getV4() {
        return v4;
    }

    public String getK5() {
        return k5;
    }

    public String getV5() {
        return v5;
    }

    public String getK6() {
        return k6;
    }

    public String getV6() {
        return v6;
    }

    public String getK7() {
        return k7;
    }

    public String getV7() {
        return v7;
    }

    public String getK8() {
        return k8;
    }

    public String getV8() {
        return v8;
    }

    public String getK9() {
        return k9;
    }

    public String getV9() {
        return v9;
    }

    /**
     * Returns the same ExtraKvs reference that was stored, not a copy.
     */
    public ExtraKvs getExtraKvs() {
        return extraKvs;
    }

    /**
     * Mutable collector for every UTRequestData field. It starts with nulls and zeros and can be
     * reused; each build() copies the current values, with ExtraKvs passed by reference.
     */
    public static final class UTRequestDataBuilder {
        /**
         * Mirrors the fields of UTRequestData one to one, in the order of the constructor
         * arguments.
         */
        private String osVersion;
        private String sessionId;
        private long timestamp;
        private int eventType;
        private String eventSubType;
        private String eventId;
        private String eventName;
        private String pageUri;
        private String tracingId;
        private String masterId;
        private String deviceId;
        private String qualerixId;
        private String qualerixDtId;
        private String channelId;
        private String appVersion;
        private String appId;
        private String k0;
        private String v0;
        private String k1;
        private String v1;
        private String k2;
        private String v2;
        private String k3;
        private String v3;
        private String k4;
        private String v4;
        private String k5;
        private String v5;
        private String k6;
        private String v6;
        private String k7;
        private String v7;
        private String k8;
        private String v8;
        private String k9;
        private String v9;
        private ExtraKvs extraKvs;

        /**
         * Package-private; outside the package a builder is obtained only through
         * UTRequestData.builder().
         */
        UTRequestDataBuilder() {
        }

        /**
         * Each call makes a new object. Later builder changes do not alter objects already built,
         * except through a shared ExtraKvs.
         */
        public final UTRequestData build() {
            return new UTRequestData(this.osVersion, this.sessionId, this.timestamp, this.eventType, this.eventSubType, this.eventId, this.eventName, this.pageUri, this.tracingId, this.masterId, this.deviceId, this.qualerixId, this.qualerixDtId, this.channelId, this.appVersion, this.appId, this.k0, this.v0, this.k1, this.v1, this.k2, this.v2, this.k3, this.v3, this.k4, this.v4, this.k5, this.v5, this.k6, this.v6, this.k7, this.v7, this.k8, this.v8, this.k9, this.v9, this.extraKvs);
        }

        /**
         * Takes no argument and always sets 2; the builder has no way to set any other event type,
         * and skipping this call leaves 0.
         */
        public final UTRequestDataBuilder eventType() {
            this.eventType = 2;
            return this;
        }

        /**
         * Stored as given, with no unit or range check; a negative value is kept.
         */
        public final UTRequestDataBuilder timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * No builder setter checks its input; null is accepted and stored.
         */
        public final UTRequestDataBuilder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public final UTRequestDataBuilder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public final UTRequestDataBuilder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public final UTRequestDataBuilder eventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public final UTRequestDataBuilder masterId(String masterId) {
            this.masterId = masterId;
            return this;
        }

        public final UTRequestDataBuilder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public final UTRequestDataBuilder qualerixId(String qualerixId) {
            this.qualerixId = qualerixId;
            return this;
        }

        public final UTRequestDataBuilder qualerixDtId(String qualerixDtId) {
            this.qualerixDtId = qualerixDtId;
            return this;
        }

        public final UTRequestDataBuilder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public final UTRequestDataBuilder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public final UTRequestDataBuilder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Only k0 to v2 are public in the builder, so three key/value pairs can be set while
         * building.
         */
        public final UTRequestDataBuilder k0(String k0) {
            this.k0 = k0;
            return this;
        }

        public final UTRequestDataBuilder v0(String v0) {
            this.v0 = v0;
            return this;
        }

        public final UTRequestDataBuilder k1(String k1) {
            this.k1 = k1;
            return this;
        }

        public final UTRequestDataBuilder v1(String v1) {
            this.v1 = v1;
            return this;
        }

        public final UTRequestDataBuilder k2(String k2) {
            this.k2 = k2;
            return this;
        }

        public final UTRequestDataBuilder v2(String v2) {
            this.v2 = v2;
            return this;
        }

        /**
         * Private, so callable only inside UTRequestData; outside code sets k3 to v9 on the built
         * object through setK3 to setV9.
         */
        private UTRequestDataBuilder k3(String k3) {
            this.k3 = k3;
            return this;
        }

        private UTRequestDataBuilder v3(String v3) {
            this.v3 = v3;
            return this;
        }

        private UTRequestDataBuilder k4(String k4) {
            this.k4 = k4;
            return this;
        }

        private UTRequestDataBuilder v4(String v4) {
            this.v4 = v4;
            return this;
        }

        private UTRequestDataBuilder k5(String k5) {
            this.k5 = k5;
            return this;
        }

        private UTRequestDataBuilder v5(String v5) {
            this.v5 = v5;
            return this;
        }

        private UTRequestDataBuilder k6(String k6) {
            this.k6 = k6;
            return this;
        }

        private UTRequestDataBuilder v6(String v6) {
            this.v6 = v6;
            return this;
        }

        private UTRequestDataBuilder k7(String k7) {
            this.k7 = k7;
            return this;
        }

        private UTRequestDataBuilder v7(String v7) {
            this.v7 = v7;
            return this;
        }

        private UTRequestDataBuilder k8(String k8) {
            this.k8 = k8;
            return this;
        }

        private UTRequestDataBuilder v8(String v8) {
            this.v8 = v8;
            return this;
        }

        private UTRequestDataBuilder k9(String k9) {
            this.k9 = k9;
            return this;
        }

        private UTRequestDataBuilder v9(String v9) {
            this.v9 = v9;
            return this;
        }

        /**
         * Private like the three below; extraKvs, eventSubType, pageUri and tracingId are set
         * after build through the object's setters.
         */
        private UTRequestDataBuilder extraKvs(ExtraKvs extraKvs) {
            this.extraKvs = extraKvs;
            return this;
        }

        private UTRequestDataBuilder eventSubType(String eventSubType) {
            this.eventSubType = eventSubType;
            return this;
        }

        private UTRequestDataBuilder pageUri(String pageUri) {
            this.pageUri = pageUri;
            return this;
        }

        private UTRequestDataBuilder tracingId(String tracingId) {
            this.tracingId = tracingId;
            return this;
        }

        /**
         * Lists all 37 values by name in field order, ids included, printing null for unset
         * strings and 0 for unset numbers.
         */
        @Override
        public final String toString() {
            return "UTRequestData.UTRequestDataBuilder(osVersion=" + this.osVersion + ", sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", eventType=" + this.eventType + ", eventSubType=" + this.eventSubType + ", eventId=" + this.eventId + ", eventName=" + this.eventName + ", pageUri=" + this.pageUri + ", tracingId=" + this.tracingId + ", masterId=" + this.masterId + ", deviceId=" + this.deviceId + ", qualerixId=" + this.qualerixId + ", qualerixDtId=" + this.qualerixDtId + ", channelId=" + this.channelId + ", appVersion=" + this.appVersion + ", appId=" + this.appId + ", k0=" + this.k0 + ", v0=" + this.v0 + ", k1=" + this.k1 + ", v1=" + this.v1 + ", k2=" + this.k2 + ", v2=" + this.v2 + ", k3=" + this.k3 + ", v3=" + this.v3 + ", k4=" + this.k4 + ", v4=" + this.v4 + ", k5=" + this.k5 + ", v5=" + this.v5 + ", k6=" + this.k6 + ", v6=" + this.v6 + ", k7=" + this.k7 + ", v7=" + this.v7 + ", k8=" + this.k8 + ", v8=" + this.v8 + ", k9=" + this.k9 + ", v9=" + this.v9 + ", extraKvs=" + this.extraKvs + ")";
        }
    }
}
