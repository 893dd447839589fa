/*
 * Event reporting whether the device with the given id is online; the constructor fixes both
 * values, and they are only read afterwards.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class EventDeviceStatus extends BaseBean {
    private String deviceId;
    private boolean online;

    public EventDeviceStatus(String deviceId, boolean online) {
        this.deviceId = deviceId;
        this.online = online;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isOnline() {
        return online;
    }
}
