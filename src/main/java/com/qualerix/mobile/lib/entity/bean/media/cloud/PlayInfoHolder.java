/*
 * Pairs an event string with a TrackBean; the class is final and all its accessors are private, so
 * only code inside this class can read or change the two fields.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

public final class PlayInfoHolder {

    private String event;
    private TrackBean track;

    private String getEvent() {
        return event;
    }

    private void setEvent(String event) {
        this.event = event;
    }

    private TrackBean getTrack() {
        return track;
    }

    private void setTrack(TrackBean track) {
        this.track = track;
    }

}
