/*
 * Handles the reply to a night-mode write. On success it tells the caller, then sends the stored
 * values to the device through NightModeManager.sendNightModeToRc on the same thread. Failures are
 * logged and forwarded with their code and message.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateDeviceNightMode;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

/**
 * Description： 修改夜间模式回调处理
 */

final class UpdateNightModeResponseCallback implements RKRapiResponseCallback {

    private final IUpdateDeviceNightMode callback;

    private final NightModeManager manager;

    private final String deviceId;
    /**
     * Holds the same bean that was written to the server, so the device receives exactly the
     * stored values.
     */
    private final NightModeBean     nightMode;

    UpdateNightModeResponseCallback(NightModeManager manager, IUpdateDeviceNightMode callback,
                                    String deviceId, NightModeBean nightMode) {
        this.manager = manager;
        this.callback = callback;
        this.deviceId = deviceId;
        this.nightMode = nightMode;
    }

    @Override
    public final void onSucceed(RKRapiResponse rapiResponse) {
        Logger.i("updateDeviceNightMode successful ");
        this.callback.onUpdateDeviceNightModeSucceed();
        // Runs after the caller is told of success, so the caller still sees success even when
        // this step sends nothing because the user ID is empty.
        NightModeManager.sendNightModeToRc(this.deviceId, this.nightMode);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.i("updateDeviceNightMode failed " + "errorMsg=" + errorMsg);
        this.callback.onUpdateDeviceNightModeFailed(errorCode, errorMsg);
    }
}
