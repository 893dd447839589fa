/*
 * Checks the reply to a room-rename request and copies the new name into the cached room list held
 * by HomeBaseManager before reporting success. The constructor captures the requested id and name.
 * The reply is accepted only if it names the same room, and the cached entry is then renamed with
 * the requested name rather than a name read from the reply.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;
import com.qualerix.mobile.lib.xbase.homebase.callback.IEditRoomCallback;

import java.util.List;

final class EditRoomHttpCallback implements HttpCallback<RoomBean> {

    /**
     * Id of the room the rename was sent for; the reply must carry this same id.
     */
    final String        roomId;
    final String        roomName;
    final IEditRoomCallback callback;

    EditRoomHttpCallback(String roomId, String roomName, IEditRoomCallback callback) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(RoomBean roomBean) {
        // A missing body, an empty id or an id for another room, such as reply "r2" for request
        // "r1", is reported as failure "-1" and the cache is left untouched.
        if (roomBean == null
                || TextUtils.isEmpty(roomBean.getId())
                || !roomBean.getId().equals(roomId)) {
            Logger.e("edit room response succeed but data not right");
            callback.onFailed("-1", "edit room failed");
            return;
        }
        Logger.d("edit room name succeed:", roomBean.toString());

        List<RoomBean> rooms = HomeBaseManager.getInstance().getRooms();
        if (!CollectionUtils.isEmpty(rooms)) {
            // Only the first cached room with a matching id is renamed; the loop stops there.
            for (RoomBean temp : rooms) {
                if (roomBean.getId().equals(temp.getId())) {
                    temp.setName(roomName);
                    break;
                }
            }
        } else {
            // With no cached list, the server result is still reported to the callback.
            Logger.w("no cached room list");
            callback.onSucceed(roomBean);
            return;
        }

        // Reached after the cache loop, whether or not a matching room was found.
        callback.onSucceed(roomBean);
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        Logger.e("edit room name failed:, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMessage);
        callback.onFailed(errorCode, errorMessage);
    }
}
