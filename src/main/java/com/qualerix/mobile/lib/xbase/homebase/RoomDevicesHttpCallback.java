/*
 * Delivers one batch of a room's devices to IGetRoomDeviceCallback together with an end flag from
 * the reply. A null body fails with "-1", while a reply whose device list is null or empty
 * succeeds with a new empty list.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.DeviceData;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetRoomDeviceCallback;

import java.util.ArrayList;

final class RoomDevicesHttpCallback implements HttpCallback<DeviceData> {

    final IGetRoomDeviceCallback callback;

    RoomDevicesHttpCallback(IGetRoomDeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(DeviceData deviceData) {
        if (deviceData == null) {
            callback.onFailed("-1", "device data is null");
            return;
        }
        Logger.d("Get room devices succeed:", deviceData.toString());
        if (CollectionUtils.isEmpty(deviceData.getData())) {
            // For an empty batch the end flag is forced to true whatever isEnd in the reply says,
            // so a caller that keeps loading until the end stops here.
            callback.onSucceed(new ArrayList<>(), true);
            return;
        }
        // Otherwise the server's list and its isEnd flag are passed through.
        callback.onSucceed(deviceData.getData(), deviceData.isEnd());
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        Logger.e("Get room devices failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMessage);
        callback.onFailed(errorCode, errorMessage);
    }
}
