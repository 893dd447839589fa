/*
 * Carries a device id and its new nickname, set together by the constructor and changeable later
 * through setters.
 */
package com.qualerix.mobile.lib.entity.event.device;

public class EventUpdateDeviceNick {
    /**
     * Fields have package access, so code in the same package can change them without the setters.
     */
    String deviceId;
    String newNickName;

    public EventUpdateDeviceNick(String deviceId, String newNickName) {
        this.deviceId = deviceId;
        this.newNickName = newNickName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getNewNickName() {
        return newNickName;
    }

    public void setNewNickName(String newNickName) {
        this.newNickName = newNickName;
    }
}
