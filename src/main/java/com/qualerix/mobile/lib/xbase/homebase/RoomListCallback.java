/*
 * Handles the room-list reply. On success it gives the rooms to the caller and then refreshes
 * HomeBaseManager's rooms and id list from the same RoomData. On failure it forwards the error and
 * clears the stored rooms.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomData;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetRoomListCallback;

import java.util.List;

/**
 * DESC：
 * 1.get room list rsp callback.
 */
final class RoomListCallback implements HttpCallback {

    final IGetRoomListCallback callback;

    RoomListCallback(IGetRoomListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object object) {
        RoomData roomData = (RoomData) object;
        if (roomData == null) {
            Logger.d("Get room data is null");
            callback.onFailed("-1", "room data is null");
        } else {
            Logger.d("Get home list succeed:", roomData.toString());
            callback.onSucceed(roomData.getRooms());
            // The caller is told first, so any read of HomeBaseManager made inside its onSucceed
            // still sees the previous rooms.
            HomeBaseManager.getInstance().setRooms(roomData.getRooms());
            // The recommendation list from the reply is what the manager stores as its id list.
            HomeBaseManager.getInstance().setIdList(roomData.getRecommendation());
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("Get room list failed, " + "ErrorCode:" + errorCode + " ;" + "ErrorMsg:" + errorMsg);
        callback.onFailed(errorCode, errorMsg);
        // The stored rooms are set to null instead of kept, so a list from an earlier reply does
        // not outlive a failed refresh.
        HomeBaseManager.getInstance().setRooms((List) null);
    }
}
