/*
 * Event carrying a device id, fixed at construction because there is no setter.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class EventCurrentDeviceChange extends BaseBean {
    private String deviceId;

    public EventCurrentDeviceChange(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
