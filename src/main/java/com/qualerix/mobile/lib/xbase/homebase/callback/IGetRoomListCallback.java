/*
 * Room-list result: the list of RoomBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;
import java.util.List;

public interface IGetRoomListCallback {
    void onSucceed(List<RoomBean> rooms);

    void onFailed(String errorCode, String errorMsg);
}
