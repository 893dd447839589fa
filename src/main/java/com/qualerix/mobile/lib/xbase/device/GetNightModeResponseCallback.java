/*
 * Handles the reply to a night-mode read, turning the string result into a NightModeBean for
 * IGetDeviceNightMode. The device ID is used only in the failure log.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceNightMode;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

/**
 * Description： 获取夜间模式回调处理
 */

final class GetNightModeResponseCallback implements RKRapiResponseCallback {

    private final String deviceId;

    private final IGetDeviceNightMode callback;

    private final NightModeManager manager;

    GetNightModeResponseCallback(NightModeManager manager, IGetDeviceNightMode iGetDeviceNightMode,
                                 String rokiId) {
        this.manager = manager;
        this.callback = iGetDeviceNightMode;
        this.deviceId = rokiId;
    }

    @Override
    public final void onSucceed(RKRapiResponse rapiResponse) {
        final String data = rapiResponse.getStringResult();
        // A null or empty result counts as success with a null bean, so callers must treat null as
        // "nothing stored".
        if (TextUtils.isEmpty(data)) {
            Logger.i("get NightMode success with empty result");
            this.callback.onGetDeviceNightModeSucceed(null);
            return;
        }
        // The string is parsed through JsonHelper and the resulting bean is passed on as is.
        final NightModeBean result = JsonHelper.fromJson(data, NightModeBean.class);
        this.callback.onGetDeviceNightModeSucceed(result);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("get location failed for device: " + deviceId + " with errorCode: " +
                     errorCode + ", errorMsg: " + errorMsg);
        // The error code and message from the remote API reach the caller unchanged.
        this.callback.onGetDeviceNightModeFailed(errorCode, errorMsg);
    }
}
