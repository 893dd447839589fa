/*
 * Stores a device's standby-light action through the phone service's storeRokiInfos API, and sends
 * a standby-light action to the device over the remote channel. The update path checks its
 * arguments, writes a JSON map under the "standbyLight" key in the "custom_config" namespace, and
 * hands the reply to NightModeUpdateCallback. The static reset path builds a remote-channel
 * message from the current user to the device and returns whether sending succeeded. The instance
 * is created lazily as a singleton.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.DeviceActionBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateDeviceNightMode;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.rapi.RapiParams;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：通过 com.qualerix.service.phone 修改待机灯状态，并通知设备
 */
public class StandbyLightManager {

    /**
     * Must be volatile so that double-checked locking never lets another thread see a partly
     * constructed instance.
     */
    private volatile static     StandbyLightManager instance             = null;
    /**
     * Has a single placeholder for the action. For example, "on" produces { "standbyLight": {
     * "action": "on"}}.
     */
    private static final String standbyLightTemplate =
        "{ \"standbyLight\": { \"action\": " + "\"%1$s\"}}";

    /**
     * Double-checked locking: the inner check stops two racing threads from each creating an
     * instance.
     */
    static StandbyLightManager getInstance() {
        if (null == instance) {
            synchronized (StandbyLightManager.class) {
                if (null == instance) {
                    instance = new StandbyLightManager();
                }
            }
        }
        return instance;
    }

    /**
     * 修改常亮\常灭
     *
     * @param rokiId rokiId
     * @param iUpdateDeviceNightMode 接口
     */
    private void updateStandbyLight(String rokiId, DeviceActionBean deviceActionBean,
                                    IUpdateDeviceNightMode iUpdateDeviceNightMode) {

        // Failures are reported through the night-mode update interface with code "miss_argument",
        // before any request is built.
        if (TextUtils.isEmpty(rokiId)) {

            Logger.e("updateStandbyLight given rokiId is invalid");
            iUpdateDeviceNightMode.onUpdateDeviceNightModeFailed("miss_argument", String.format(
                "miss argument\uff1a %1$1s", "rokiId"));
            return;
        }

        if (deviceActionBean == null) {

            Logger.e("updateStandbyLight actionBean is null");
            iUpdateDeviceNightMode.onUpdateDeviceNightModeFailed("miss_argument", String
                .format("miss argument\uff1a %1$1s", "nightMode"));
            return;
        }

        // Only the action is stored. For example, an action of "on" serializes to {"action":"on"}.
        Map<String, Object> standbyLightMap = new HashMap<>();
        standbyLightMap.put("action", deviceActionBean.getAction());

        final String nightModeJson = new Gson().toJson(standbyLightMap);

        // kvMap holds a single key, "standbyLight", whose value is the action JSON as a string.
        RapiParams.ParamsBuilder builder = new RapiParams.ParamsBuilder().put("standbyLight", nightModeJson);

        final RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder().setAPI(
            "com.qualerix.service.phone.storeRokiInfos")
            .setAPIVersion("1.0")
            .setPversion("1.0.0")
            .addStringParams("rokiId", rokiId)
            .addStringParams("kvMap", builder.serialize())
            .addStringParams("namespace", "custom_config")
            .build();

        // The rokiId and the action bean travel with the callback so the reply can be matched to
        // this request.
        RapiClient.getInstance()
            .request(rkRapiRequest,
                     new NightModeUpdateCallback(this,
                                                 iUpdateDeviceNightMode,
                                                 rokiId,
                                                 deviceActionBean));
    }

    /**
     * 发送消息重置常亮\常灭状态
     *
     * @param deviceId 目标设备
     * @param action 常亮\常灭
     */
    static boolean resetStandbyLight(@NonNull String deviceId, @NonNull String action) {
        // Returns false and sends nothing when the user ID or the device ID is empty.
        final String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(deviceId)) {
            Logger.e("The parameter is empty, so do nothing.");
            return false;
        }
        Logger.d("Start to reset device standby light deviceId: " + deviceId + " action: " +
                     action);
        final RCMsgPBWrap.RCMsgPB.Builder builder = RCMsgPBWrap.RCMsgPB.newBuilder();
        // Puts the action into the template's only placeholder.
        final String standbyLight = String.format(standbyLightTemplate, action);
        builder.setFrom(userId)
            .setTo(deviceId)
            .setMsgTxt(standbyLight)
            .setMsgStamp(String.valueOf(System.currentTimeMillis()))
            .setMsgTopic("custom_config");
        // The boolean result of the remote-channel send is returned to the caller as is.
        return RemoteChannelManager.getInstance().sendRCMsg(builder);
    }
}
