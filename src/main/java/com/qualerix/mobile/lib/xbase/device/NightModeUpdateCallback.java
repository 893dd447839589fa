/*
 * Completes a standby-light (night mode) update request. On success it tells the caller and then
 * resets the device's standby light using the action from the bean that was sent. On failure it
 * logs the message and forwards the error code and message.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.DeviceActionBean;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateDeviceNightMode;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

 @SuppressWarnings("ALL")
final class NightModeUpdateCallback implements RKRapiResponseCallback {
    final StandbyLightManager manager;
    final IUpdateDeviceNightMode callback;
    final String deviceId;
    final DeviceActionBean actionBean;

     NightModeUpdateCallback(StandbyLightManager standbyLightManager, IUpdateDeviceNightMode iUpdateDeviceNightMode, String deviceId, DeviceActionBean deviceActionBean) {
        this.manager = standbyLightManager;
        this.callback = iUpdateDeviceNightMode;
        this.deviceId = deviceId;
        this.actionBean = deviceActionBean;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        // Unlike the accent callbacks, this method does not check the response's boolean result,
        // so any response delivered here counts as success.
        Logger.i("updateStandbyLight successful ");
        callback.onUpdateDeviceNightModeSucceed();
        // The caller is notified first, and only then does resetStandbyLight run with the deviceId
        // and the action taken from the sent bean.
        StandbyLightManager.resetStandbyLight(deviceId, actionBean.getAction());
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.i("updateStandbyLight failed errorMsg=" + errorMsg);
        callback.onUpdateDeviceNightModeFailed(errorCode, errorMsg);
    }
}
