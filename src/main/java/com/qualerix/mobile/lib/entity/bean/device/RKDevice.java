/*
 * Models one device as an id, a nickname, a type, an online state and attached info beans, filled
 * through constructors, setters or a Builder. The type is worked out from the id's two-character
 * prefix once it is cleared, and the nickname is built from the type and the id's tail the first
 * time it is read and then stored. The getters for basic_info, customConfig and location return a
 * new default object when the field is null, without storing it.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Equality and hash use rokiId only. rokiId must be non-null before equals, hashCode, getQualerixNick
 * or any isX prefix check, or they throw NullPointerException.
 */
public class RKDevice extends BaseBean {

    /**
     * Source-retained annotations used here only as holders of string constants; the type, state
     * and action fields are plain Strings and accept any value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String QUALERIX = "Qualerix";
        String ALIEN = "Alien";
        String PEBBLE = "Pebble";
        String MINI = "Mini";
        String DEV_BOARD = "DevBoard";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        String ONLINE = "online";
        String OFFLINE = "offline";
        String PING = "ping";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        String ADD = "add";
        String MORE = "more";
        String NORMAL = "normal";
    }

    /**
     * isAlien, isPebble, isMini and isDevBoard compare against literals with these same values
     * rather than these constants, so editing a constant alone changes only what getAlienPrefix
     * and getPebblePrefix return.
     */
    private static final String ALIEN_PREFIX = "01";
    private static final String PEBBLE_PREFIX = "02";
    private static final String MINI_PREFIX = "03";
    private static final String DEV_BOARD_PREFIX = "00";

    private String rokiId;
    private String qualerixNick;
    /**
     * Because type starts as "Qualerix", getType only derives it from rokiId after type has been set
     * to null or empty.
     */
    private String type = "Qualerix";
    /**
     * isOnline and isOffline call equals on this field, so after setState(null) both throw
     * NullPointerException, and a value such as "ping" makes both return false.
     */
    private String state = "offline";
    private BasicInfo basic_info;
    /**
     * customConfig and location start as fresh objects, while basic_info starts null and is
     * covered by its getter.
     */
    private CustomConfigBean customConfig = new CustomConfigBean();
    private List<RKDeviceAction> actionList;
    private RKDeviceLocation location = new RKDeviceLocation();
    private DeviceBattery battery;
    private VersionInfo versionInfo;

    /**
     * Only the two-argument constructor and setAction change this, since the Builder has no action
     * method.
     */
    private String action = Action.NORMAL;

    private boolean manualRefresh = false;

    public RKDevice() {
    }

    public RKDevice(String rokiId) {
        this.rokiId = rokiId;
    }

    public RKDevice(String rokiId, String action) {
        this.rokiId = rokiId;
        this.action = action;
    }

    public String getRokiId() {
        return rokiId;
    }

    public void setRokiId(String rokiId) {
        this.rokiId = rokiId;
    }

    /**
     * When no nick is set, it is built as type plus the last three chars of rokiId and cached
     * through setQualerixNick. Type "Mini" with rokiId ending "A1B" gives "MiniA1B". A rokiId shorter
     * than 3 chars throws StringIndexOutOfBoundsException.
     */
    public String getQualerixNick() {
        String mcuName;
        if (TextUtils.isEmpty(qualerixNick)) {
            mcuName = getType() + rokiId.substring(rokiId.length() - 3, rokiId.length());
            setQualerixNick(mcuName);
        } else {
            mcuName = qualerixNick;
        }

        return mcuName;
    }

    public String getDeviceNickName() {
        return qualerixNick;
    }

    public void setQualerixNick(String qualerixNick) {
        this.qualerixNick = qualerixNick;
    }

    /**
     * getBasic_info never returns null, so this reads device_type_id either from the stored
     * BasicInfo or from a fresh one when none is set.
     */
    public String getTypeId() {
        return getBasic_info() != null ? getBasic_info().getDevice_type_id() : "";
    }

    /**
     * A null or empty type triggers updateType, which overwrites it from the rokiId prefix; for
     * example, after setType(null) with rokiId "02xyz" this returns "Pebble". That path also needs
     * a non-null rokiId.
     */
    public String getType() {
        if (TextUtils.isEmpty(type)) {
            updateType();
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isOnline() {
        return this.state.equals("online");
    }

    public boolean isOffline() {
        return this.state.equals("offline");
    }

    /**
     * When the field is null, each call returns a new BasicInfo that is not stored, so changes
     * made to it are lost unless passed to setBasic_info.
     */
    public BasicInfo getBasic_info() {
        return this.basic_info != null ? this.basic_info : new BasicInfo();
    }

    public void setBasic_info(BasicInfo basic_info) {
        this.basic_info = basic_info;
    }

    /**
     * Same rule as getBasic_info: a null field yields a new unsaved CustomConfigBean on every
     * call.
     */
    public CustomConfigBean getCustomConfig() {
        return customConfig != null ? customConfig : new CustomConfigBean();
    }

    public void setCustomConfig(CustomConfigBean customConfig) {
        this.customConfig = customConfig;
    }

    /**
     * Same rule again: with a null field, edits to the returned RKDeviceLocation are lost unless
     * passed to setLocation.
     */
    public RKDeviceLocation getLocation() {
        return location != null ? location : new RKDeviceLocation();
    }

    public void setLocation(RKDeviceLocation location) {
        this.location = location;
    }

    public static String getAlienPrefix() {
        return ALIEN_PREFIX;
    }

    public static String getPebblePrefix() {
        return PEBBLE_PREFIX;
    }

    public boolean isAlien() {
        return this.rokiId.startsWith("01");
    }

    public boolean isPebble() {
        return this.rokiId.startsWith("02");
    }

    public boolean isMini() {
        return this.rokiId.startsWith("03");
    }

    public boolean isDevBoard() {
        return this.rokiId.startsWith("00");
    }

    @Override
    public boolean equals(Object o) {
        // getClass is compared rather than instanceof, so a subclass such as MiniBean is never
        // equal to an RKDevice, even with the same rokiId.
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        RKDevice rkDevice = (RKDevice) o;

        return rokiId.equals(rkDevice.rokiId);
    }

    @Override
    public int hashCode() {
        return rokiId.hashCode();
    }

    /**
     * The prefixes are distinct two-char strings, so check order does not matter. Any other rokiId
     * becomes Qualerix, and an existing type is always overwritten.
     */
    public void updateType() {
        if (isAlien()) {
            setType(Type.ALIEN);
        } else if (isPebble()) {
            setType(Type.PEBBLE);
        } else if (isMini()) {
            setType(Type.MINI);
        } else if (isDevBoard()) {
            setType(Type.DEV_BOARD);
        } else {
            setType(Type.QUALERIX);
        }
    }

    public List<RKDeviceAction> getActionList() {
        return actionList;
    }

    public void setActionList(List<RKDeviceAction> actionList) {
        this.actionList = actionList;
    }

    public DeviceBattery getBattery() {
        return battery;
    }

    public void setBattery(DeviceBattery battery) {
        this.battery = battery;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public boolean isManualRefresh() {
        return manualRefresh;
    }

    public void setManualRefresh(boolean manualRefresh) {
        this.manualRefresh = manualRefresh;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Writes fields directly and has no type or action method, so a built device keeps type
     * "Qualerix" and action "normal". build returns the same instance it has been filling.
     */
    public static final class Builder {
        private RKDevice rkDevice;

        public Builder() {
            this.rkDevice = new RKDevice();
        }

        public final Builder state(String state) {
            rkDevice.state = state;
            return this;
        }
        /**
         * This is what sets rokiId, which equals, hashCode and the prefix checks all need to be
         * non-null.
         */
        public final Builder qualerixId(String id) {
            rkDevice.rokiId = id;
            return this;
        }
        public final Builder qualerixNick(String qualerixNick) {
            rkDevice.qualerixNick = qualerixNick;
            return this;
        }

        public final Builder basic_info(BasicInfo basic_info) {
            rkDevice.basic_info = basic_info;
            return this;
        }

        public final Builder customConfig(CustomConfigBean config) {
            rkDevice.customConfig = config;
            return this;
        }

        public final Builder location(RKDeviceLocation location) {
            rkDevice.location = location;
            return this;
        }

        public final Builder battery(DeviceBattery battery) {
            rkDevice.battery = battery;
            return this;
        }

        public final Builder versionInfo(VersionInfo versionInfo) {
            rkDevice.versionInfo = versionInfo;
            return this;
        }

        public final RKDevice build() {
            return rkDevice;
        }
    }
}
