/*
 * Event carrying the RoomBean created as the first room; the constructor fixes the room, and it is
 * only read afterwards.
 */
package com.qualerix.mobile.lib.entity.event.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;

public class EventCreatFirstRoom extends BaseBean {
    private RoomBean room;

    public EventCreatFirstRoom(RoomBean room) {
        this.room = room;
    }

    public RoomBean getRoom() {
        return room;
    }
}
