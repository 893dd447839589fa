/*
 * Event carrying the RoomBean that was deleted; the constructor sets it, and it is exposed
 * read-only.
 */
package com.qualerix.mobile.lib.entity.event.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;

public class EventDeleteRoom extends BaseBean {
    private RoomBean room;

    public EventDeleteRoom(RoomBean room) {
        this.room = room;
    }

    public RoomBean getRoom() {
        return room;
    }
}
