/*
 * Holds a volume change as from and to strings, a VolumeTemplate and an event string. Outside this
 * package, instances come only from builder(), since both the constructor and the builder's
 * constructor have package access; the builder collects values and build passes them to the
 * constructor in one step. After building, setters can still change every field.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.VolumeTemplate;

public class EventVolumeChange extends BaseBean {
    private String from;
    private String to;
    private VolumeTemplate volumeTemplate;
    private String event;

    EventVolumeChange(String from, String to, VolumeTemplate volumeTemplate, String event) {
        this.from = from;
        this.to = to;
        this.volumeTemplate = volumeTemplate;
        this.event = event;
    }

    public static EventVolumeChangeBuilder builder() {
        return new EventVolumeChangeBuilder();
    }

    public String getFrom() {
        return this.from;
    }

    public String getTo() {
        return this.to;
    }

    public VolumeTemplate getVolumeTemplate() {
        return this.volumeTemplate;
    }

    public String getEvent() {
        return this.event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setVolumeTemplate(VolumeTemplate volumeTemplate) {
        this.volumeTemplate = volumeTemplate;
    }

    /**
     * Each build call creates a new EventVolumeChange from the builder's current values, so one
     * builder can produce several separate instances that still share the same VolumeTemplate
     * reference; any value never set is passed as null.
     */
    public static class EventVolumeChangeBuilder {
        private String from;
        private String to;
        private VolumeTemplate volumeTemplate;
        private String event;

        EventVolumeChangeBuilder() {
        }

        public EventVolumeChange build() {
            return new EventVolumeChange(this.from, this.to, this.volumeTemplate, this.event);
        }

        public EventVolumeChangeBuilder event(String event) {
            this.event = event;
            return this;
        }

        public EventVolumeChangeBuilder from(String from) {
            this.from = from;
            return this;
        }

        public EventVolumeChangeBuilder to(String to) {
            this.to = to;
            return this;
        }

        /**
         * Lists the builder's pending values, including nulls for unset ones; it describes the
         * builder, not a built event.
         */
        public String toString() {
            return "EventVolumeChange.EventVolumeChangeBuilder(from=" + this.from + ", to=" + this.to + ", volumeTemplate=" + this.volumeTemplate + ", event=" + this.event + ")";
        }

        public EventVolumeChangeBuilder volumeTemplate(VolumeTemplate volumeTemplate) {
            this.volumeTemplate = volumeTemplate;
            return this;
        }
    }
}
