/*
 * Handles the server reply to a room-deletion request. On success it logs, removes the room from
 * the HomeBaseManager cache, posts an EventDeleteRoom on the default EventBus and then notifies
 * the caller. On failure it logs and passes the server's code and message through unchanged.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;
import com.qualerix.mobile.lib.entity.event.homebase.EventDeleteRoom;
import com.qualerix.mobile.lib.xbase.homebase.callback.IDeleteRoomCallback;

import org.greenrobot.eventbus.EventBus;

final class DeleteRoomHttpCallback implements HttpCallback<Object> {

    /**
     * The room that was deleted; it is both removed from the cache and carried in the posted
     * event.
     */
    final RoomBean room;
    final IDeleteRoomCallback callback;

    DeleteRoomHttpCallback(RoomBean room, IDeleteRoomCallback callback) {
        this.room = room;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object result) {
        Logger.d("delete room succeed, room:", room.toString());
        // The cache is updated before the event is posted, so subscribers reacting to
        // EventDeleteRoom already see the room list without this room.
        HomeBaseManager.getInstance().removeRoom(room);
        EventBus.getDefault().post(new EventDeleteRoom(room));
        callback.onSucceed();
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        Logger.e("delete room failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMessage);
        callback.onFailed(errorCode, errorMessage);
    }
}
