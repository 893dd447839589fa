/*
 * Read-only pair of a device id and the id of the room it belongs to.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;

public class UpdateDeviceData extends BaseBean {
    private String id;
    private String roomId;

    public String getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }
}
