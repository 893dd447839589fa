/*
 * Mutable event carrying a DeviceBattery payload from a sender to a receiver. Every field starts
 * as null and is filled only through the setters, since there is no builder or constructor
 * argument.
 */
package com.qualerix.mobile.lib.entity.event.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.device.DeviceBattery;

public class BatteryEvent extends BaseBean {
    private String from;
    private String to;
    private DeviceBattery battery;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public DeviceBattery getBattery() {
        return battery;
    }

    public void setBattery(DeviceBattery battery) {
        this.battery = battery;
    }
}
