/*
 * Handles the reply to a room-creation request. A reply whose room has no id becomes a failure
 * with code "-1". Otherwise the room gets the name passed to the constructor and an
 * EventCreatFirstRoom is posted when HomeBaseManager held no rooms. The room is then added to the
 * manager and given to the caller. HTTP failures are logged and forwarded unchanged.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;
import com.qualerix.mobile.lib.entity.event.homebase.EventCreatFirstRoom;
import com.qualerix.mobile.lib.xbase.homebase.callback.ICreateRoomCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * DESC：
 * 1.Create room rsp callback.
 */
final class CreateRoomCallback implements HttpCallback {

    final ICreateRoomCallback callback;
    final String roomName;

    CreateRoomCallback(ICreateRoomCallback callback, String roomName) {
        this.callback = callback;
        this.roomName = roomName;
    }

    @Override
    public void onSucceed(Object object) {
        RoomBean roomBean = (RoomBean) object;
        Logger.d("Create room succeed:", roomBean.toString());
        if (TextUtils.isEmpty(roomBean.getId())) {
            callback.onFailed("-1", "can't get room id");
            return;
        }
        // The name comes from the request rather than the response, so the cached room carries the
        // name the caller asked for.
        roomBean.setName(roomName);

        // 第一次创建房间时,需要发出提示
        if (CollectionUtils.isEmpty(HomeBaseManager.getInstance().getRooms())) {
            EventBus.getDefault().post(new EventCreatFirstRoom(roomBean));
        }

        // This must stay after the empty-list check above, so that the check sees the manager's
        // rooms as they were before this room.
        HomeBaseManager.getInstance().addRoom(roomBean);
        callback.onSucceed(roomBean);

    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("Create room failed");
        callback.onFailed(errorCode, errorMsg);
    }
}
