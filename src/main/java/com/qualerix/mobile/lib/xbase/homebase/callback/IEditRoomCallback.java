/*
 * Room-edit result: the edited RoomBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;

public interface IEditRoomCallback {
    void onSucceed(RoomBean room);

    void onFailed(String errorCode, String errorMsg);
}
