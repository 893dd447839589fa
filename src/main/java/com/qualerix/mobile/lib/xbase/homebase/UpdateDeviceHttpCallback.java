/*
 * Finishes a device-update request: it posts EventUpdateDoc, reports the device id and room id to
 * the caller, and then makes sure the device's room is in the HomeBaseManager room cache. The room
 * is rebuilt from the reply's room id and the "roomName" entry of the request params, and it is
 * added only when the cache does not already contain it.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;
import com.qualerix.mobile.lib.entity.bean.homebase.UpdateDeviceData;
import com.qualerix.mobile.lib.entity.event.homebase.EventCreatFirstRoom;
import com.qualerix.mobile.lib.entity.event.homebase.EventUpdateDoc;
import com.qualerix.mobile.lib.xbase.homebase.callback.IUpdateDeviceCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

final class UpdateDeviceHttpCallback implements HttpCallback<UpdateDeviceData> {

    final IUpdateDeviceCallback callback;
    /**
     * Request parameters as they were sent; only "roomName" is read, and its value is cast to
     * String.
     */
    final HashMap params;

    UpdateDeviceHttpCallback(IUpdateDeviceCallback callback, HashMap params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onSucceed(UpdateDeviceData updateDeviceData) {
        Logger.d("update device succeed:", updateDeviceData.toString());
        EventBus.getDefault().post(new EventUpdateDoc());
        // The caller is notified before the cache is updated, so code run from onSucceed still
        // sees the old room list.
        callback.onSucceed(updateDeviceData.getId(), updateDeviceData.getRoomId());
        RoomBean bean = new RoomBean();
        bean.setId(updateDeviceData.getRoomId());
        if (params.containsKey("roomName")) {
            bean.setName((String) params.get("roomName"));
        }
        // The check uses List.contains, so whether a room counts as present depends on RoomBean's
        // equals.
        boolean isAdd = (!CollectionUtils.isEmpty(HomeBaseManager.getInstance().getRooms())
                && HomeBaseManager.getInstance().getRooms().contains(bean));
        if (!isAdd) {
            // An empty room id means no room is added.
            if (!TextUtils.isEmpty(updateDeviceData.getRoomId())) {
                // When the cache has no rooms yet, EventCreatFirstRoom is posted before the room
                // is appended.
                if (CollectionUtils.isEmpty(HomeBaseManager.getInstance().getRooms())) {
                    EventBus.getDefault().post(new EventCreatFirstRoom(bean));
                }
                HomeBaseManager.getInstance().getRooms().add(bean);
            }
        }
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        Logger.e("update device failed, ErrorCode:" + errorCode + " ;ErrorMsg:" + errorMessage);
        callback.onFailed(errorCode, errorMessage);
    }
}
