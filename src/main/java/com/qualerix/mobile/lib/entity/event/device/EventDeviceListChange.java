/*
 * Event signalling a device list change, with a reason string set once in the constructor.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class EventDeviceListChange extends BaseBean {
    private String reason;

    public EventDeviceListChange(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
