/*
 * Handles the reply to a device's custom_config lookup. It assembles a CustomConfigBean from the
 * reply, stores it on the cached device through CustomConfigHelper.updateDeviceCustomConfig, and
 * then hands it to the caller's IGetCustomConfigCallback. The store happens before the caller is
 * told on both the empty and the filled path, so the cache already holds the new config when the
 * callback runs. Failures are logged and forwarded unchanged, and the cached config stays as it
 * was.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.CommonModeBean;
import com.qualerix.mobile.lib.entity.bean.device.CustomConfigBean;
import com.qualerix.mobile.lib.entity.bean.device.CustomVtWordBean;
import com.qualerix.mobile.lib.xbase.device.callback.IGetCustomConfigCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

import java.util.List;

final class CustomConfigResponseCallback implements RKRapiResponseCallback {

    final String deviceId;
    final IGetCustomConfigCallback callback;

    CustomConfigResponseCallback(String deviceId, IGetCustomConfigCallback callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        String requestStr = response.getStringResult();
        if (TextUtils.isEmpty(requestStr)) {
            // An empty reply counts as success with default settings. The cache and the caller
            // each get their own new, empty bean, not one shared instance.
            CustomConfigHelper.updateDeviceCustomConfig(deviceId, new CustomConfigBean());
            callback.onGetCustomInfoSucceed(new CustomConfigBean());

        } else {
            CustomConfigBean customConfigBean = new CustomConfigBean();

            // Each key is first pulled out as its own JSON string and then parsed on its own.
            // vt_words becomes a list, the three mode fields become CommonModeBean objects, and
            // the three switch fields are kept as raw strings.
            String vtWords = JsonHelper.getString(requestStr, "vt_words");

            List<CustomVtWordBean> customVtWordBeanList = JsonHelper.fromJsonList(vtWords, CustomVtWordBean.class);
            customConfigBean.setVt_words(customVtWordBeanList);

            String standbyLight = JsonHelper.getString(requestStr, "standbyLight");
            CommonModeBean commonModeBean1 = JsonHelper.fromJson(standbyLight, CommonModeBean.class);
            customConfigBean.setStandbyLight(commonModeBean1);

            String wakeupSoundEffects = JsonHelper.getString(requestStr, "wakeupSoundEffects");
            CommonModeBean commonModeBean2 = JsonHelper.fromJson(wakeupSoundEffects, CommonModeBean.class);
            customConfigBean.setWakeupSoundEffects(commonModeBean2);

            String continuousDialog = JsonHelper.getString(requestStr, "continuousDialog");
            CommonModeBean commonModeBean3 = JsonHelper.fromJson(continuousDialog, CommonModeBean.class);
            customConfigBean.setContinuousDialog(commonModeBean3);

            String lightswitch = JsonHelper.getString(requestStr, "lightswitch");
            customConfigBean.setLightswitch(lightswitch);

            String awakeswitch = JsonHelper.getString(requestStr, "awakeswitch");
            customConfigBean.setAwakeswitch(awakeswitch);

            String pickupswitch = JsonHelper.getString(requestStr, "pickupswitch");
            customConfigBean.setPickupswitch(pickupswitch);

            // The log line holds the whole serialized config, including every wake word.
            Logger.d("get custom config success for device: " + deviceId +
                    ", customConfig: " + JsonHelper.toJson(customConfigBean));

            CustomConfigHelper.updateDeviceCustomConfig(deviceId, customConfigBean);
            callback.onGetCustomInfoSucceed(customConfigBean);
        }
    }

    @Override
    public final void onFailed(String errCode, String errMsg) {
        Logger.e("get custom config failed for device: " + deviceId +
                " with errorCode: " + errCode +
                ", errorMsg: " + errMsg);
        callback.onGetCustomInfoFailed(errCode, errMsg);
    }
}
