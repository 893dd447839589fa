/*
 * Home screen data: the current home with its id and rooms, recommended room names, a guide flag,
 * the head action with its tip and buttons, and a bottom button.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class HomeDO extends BaseBean {
    private CurrentHomeBean currentHome;
    private List<String> recommendRooms;
    private boolean showGuide;
    private HomeHeadActionBean action;
    private BottomButtonBean bottomButton;

    public CurrentHomeBean getCurrentHome() {
        return currentHome;
    }

    public List<String> getRecommendRooms() {
        return recommendRooms;
    }

    public HomeHeadActionBean getAction() {
        return action;
    }

    public BottomButtonBean getBottomButton() {
        return bottomButton;
    }

    /**
     * Accessor for showGuide without the usual is prefix; it reads false unless the field was
     * assigned.
     */
    public boolean showGuide() {
        return showGuide;
    }

    /**
     * Nested holder of the current home's id and its RoomBean list.
     */
    public static class CurrentHomeBean extends BaseBean {
        private String id;
        private List<RoomBean> rooms;

        public String getId() {
            return id;
        }

        public List<RoomBean> getRooms() {
            return rooms;
        }
    }

}
