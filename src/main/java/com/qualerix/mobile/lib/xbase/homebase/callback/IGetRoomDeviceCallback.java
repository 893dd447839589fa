/*
 * Room-device result: a SmartDeviceBean list with an isEnd flag, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

import com.qualerix.mobile.lib.entity.bean.homebase.SmartDeviceBean;
import java.util.List;

public interface IGetRoomDeviceCallback {
    void onSucceed(List<SmartDeviceBean> devices, boolean isEnd);

    void onFailed(String errorCode, String errorMsg);
}
