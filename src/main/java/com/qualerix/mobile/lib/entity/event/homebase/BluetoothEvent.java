/*
 * Mutable event passing a Bluetooth event name and its BluetoothEventTemplate payload from a
 * sender to a receiver. Every field starts as null until its setter is called.
 */
package com.qualerix.mobile.lib.entity.event.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.homebase.BluetoothEventTemplate;

public class BluetoothEvent extends BaseBean {
    private String from;
    private String to;
    /**
     * A plain string that the class never checks against any set of allowed names.
     */
    private String event;
    private BluetoothEventTemplate template;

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

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public BluetoothEventTemplate getTemplate() {
        return template;
    }

    public void setTemplate(BluetoothEventTemplate template) {
        this.template = template;
    }
}
