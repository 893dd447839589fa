/*
 * Describes one paired device, with its id, nickname, online state, basic info, custom config and
 * location, and maps it to and from the library's RKDevice. The type is derived from id prefixes
 * the first time getType finds it empty. A missing nickname is generated from the id's last three
 * characters on first read and then kept. Equality and hashCode use only deviceId, so two
 * instances with the same id count as one device in sets and maps. Several of these paths read
 * deviceId without a null check, so it must be set before they run.
 */
package com.qualerix.mobile.sdk.bean;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.device.BasicInfo;
import com.qualerix.mobile.lib.entity.bean.device.CustomConfigBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.sdk.SDKDeviceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SDKDevice extends BaseBean{
    /**
     * A new device counts as offline until a state is set.
     */
    private String state = State.OFFLINE;
    private String deviceId;
    private String deviceNick;
    private BasicInfo basic_info;
    /**
     * customConfig and location start non-null, but the setters, the Builder and
     * rkDeviceMappingToSDKDevice can replace them with whatever they are given.
     */
    private CustomConfigBean customConfig = new CustomConfigBean();
    private RKDeviceLocation location = new RKDeviceLocation();

    private static final String XMLY_MINI_PREFIX = "XYMN";
    private static final String PEBBLE_PREFIX = "02";

    private String type;

    public String getState() {
        return state;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public BasicInfo getBasic_info() {
        return basic_info;
    }

    public CustomConfigBean getCustomConfig() {
        return customConfig;
    }

    public RKDeviceLocation getLocation() {
        return location;
    }

    /**
     * Computes the type only when it is empty and then caches it, so a later change of deviceId
     * keeps the old type until updateType is called; e.g. id "02A1" gives Pebble.
     */
    public String getType() {
        if (TextUtils.isEmpty(type)) {
            updateType();
        }
        return type;
    }

    /**
     * Requires a non-null deviceId. Ids matching neither prefix default to QUALERIX.
     */
    public void updateType() {
        if (isPebble()) {
            setType(Type.PEBBLE);
        } else if (isXYMN()) {
            setType(Type.XYMN);
        } else {
            setType(Type.QUALERIX);
        }
    }

    public boolean isPebble() {
        return deviceId.startsWith(PEBBLE_PREFIX);
    }

    public boolean isXYMN() {
        return deviceId.startsWith(XMLY_MINI_PREFIX);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeviceNick() {
        String nick;
        if (TextUtils.isEmpty(deviceNick)) {
            // Takes the last three characters of the id after the shared prefix and stores the
            // result, so later calls return the same nick; e.g. id "XYMN12345" gives the prefix
            // followed by "345". Ids shorter than three characters make substring throw.
            nick = SDKDeviceManager.initDeviceNickPrefix + deviceId.substring(deviceId.length() - 3, deviceId.length());
            setDeviceNick(nick);
        } else {
            nick = deviceNick;
        }
        return nick;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNick(String deviceNick) {
        this.deviceNick = deviceNick;
    }

    public void setBasic_info(BasicInfo basic_info) {
        this.basic_info = basic_info;
    }

    public void setCustomConfig(CustomConfigBean customConfig) {
        this.customConfig = customConfig;
    }

    public void setLocation(RKDeviceLocation location) {
        this.location = location;
    }

    /**
     * Returns null for null input; RKDevice's rokiId becomes deviceId, and type is left unset for
     * getType to derive.
     */
    public static SDKDevice rkDeviceMappingToSDKDevice(RKDevice rkDevice) {
        if (rkDevice == null)
            return null;
        return sdkBuilder()
                .state(rkDevice.getState())
                .deviceId(rkDevice.getRokiId())
                .deviceNick(rkDevice.getDeviceNickName())
                .basic_info(rkDevice.getBasic_info())
                .customConfig(rkDevice.getCustomConfig())
                .location(rkDevice.getLocation())
                .build();
    }

    /**
     * Reading the nick through getDeviceNick may generate and store one on sdkDevice before it is
     * copied into the RKDevice.
     */
    public static RKDevice sdkDeviceMappingToRKDevice(SDKDevice sdkDevice) {
        if (sdkDevice == null)
            return null;
        return RKDevice.builder()
                .state(sdkDevice.getState())
                .qualerixId(sdkDevice.getDeviceId())
                .qualerixNick(sdkDevice.getDeviceNick())
                .basic_info(sdkDevice.getBasic_info())
                .customConfig(sdkDevice.getCustomConfig())
                .location(sdkDevice.getLocation())
                .build();
    }

    public static Builder sdkBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Setters write straight into this instance and build returns it uncopied, so one Builder
         * yields only one device.
         */
        private SDKDevice sdkDevice = new SDKDevice();

        public final Builder state(String val) {
            sdkDevice.state = val;
            return this;
        }

        public final Builder deviceId(String val) {
            sdkDevice.deviceId = val;
            return this;
        }

        public final Builder deviceNick(String val) {
            sdkDevice.deviceNick = val;
            return this;
        }

        public final Builder basic_info(BasicInfo val) {
            sdkDevice.basic_info = val;
            return this;
        }

        public final Builder customConfig(CustomConfigBean val) {
            sdkDevice.customConfig = val;
            return this;
        }

        public final Builder location(RKDeviceLocation val) {
            sdkDevice.location = val;
            return this;
        }

        public final SDKDevice build() {
            return sdkDevice;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SDKDevice sdkDevice = (SDKDevice) o;
        // Compares ids only; this device's deviceId must be non-null, while a null id on the other
        // side just gives false.
        return deviceId.equals(sdkDevice.deviceId);
    }

    @Override
    public int hashCode() {
        return deviceId.hashCode();
    }

    @Override
    public String toString() {
        // Goes through the getters, so printing a device can also fill in a generated nick and a
        // cached type.
        return "SDKDevice{" +
                "state='" + getState() + '\'' +
                ", deviceId='" + getDeviceId() + '\'' +
                ", deviceNick='" + getDeviceNick() + '\'' +
                ", basic_info=" + getBasic_info() +
                ", customConfig=" + getCustomConfig() +
                ", location=" + getLocation() +
                ", type=" + getType() +
                '}';
    }

    public boolean isOnline() {
        // Calls equals on state, so state must be non-null; only the exact value online counts,
        // and ping does not.
        return state.equals(State.ONLINE);
    }

    /**
     * SOURCE retention means these annotations are dropped at compile time; their constants are
     * the plain strings stored in type and state.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String QUALERIX = "Qualerix";
        String XYMN = "xymn";
        String PEBBLE = "Pebble";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        String OFFLINE = "offline";
        String ONLINE = "online";
        String PING = "ping";
    }
}
