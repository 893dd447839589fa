/*
 * Handles the server reply to a wake-up sound update. On success it tells the caller and then
 * pushes the action to the device. On failure it only forwards the error.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.DeviceActionBean;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateDeviceNightMode;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class WakeupSoundUpdateCallback implements RKRapiResponseCallback {

    /**
     * The owner is kept so that resetWakeupSoundEffects can be reached after the server has stored
     * the action.
     */
    final WakeupSoundEffectsManager owner;
    final IUpdateDeviceNightMode callback;
    final String rokiId;
    final DeviceActionBean actionBean;

    WakeupSoundUpdateCallback(WakeupSoundEffectsManager owner, IUpdateDeviceNightMode callback,
                              String rokiId, DeviceActionBean actionBean) {
        this.owner = owner;
        this.callback = callback;
        this.rokiId = rokiId;
        this.actionBean = actionBean;
    }

    /**
     * Success is reported before the push is sent. The push result is ignored, so the caller
     * cannot learn whether the device got the message.
     */
    @Override
    public final void onSucceed(RKRapiResponse response) {
        Logger.i("updateWakeupSoundEffects successful ");
        callback.onUpdateDeviceNightModeSucceed();
        owner.resetWakeupSoundEffects(rokiId, actionBean.getAction());
    }

    /**
     * When the server update fails, nothing is sent to the device, so the device setting stays as
     * it was.
     */
    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.i("updateWakeupSoundEffects failed errorMsg=" + errorMsg);
        callback.onUpdateDeviceNightModeFailed(errorCode, errorMsg);
    }
}
