/*
 * Room listing: RoomBean entries plus recommendation strings, each list returned as held and
 * possibly null.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class RoomData extends BaseBean {
    private List<RoomBean> rooms;
    private List<String> recommendation;

    public List<RoomBean> getRooms() {
        return rooms;
    }

    public List<String> getRecommendation() {
        return recommendation;
    }
}
