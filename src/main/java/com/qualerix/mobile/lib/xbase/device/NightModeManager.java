/*
 * Reads and writes a device's night-mode settings through remote API calls to the phone service,
 * and pushes those settings to the device over the remote channel. Reads fetch the "nightMode" key
 * from the "custom_config" namespace and hand the reply to GetNightModeResponseCallback. Writes
 * store a JSON-encoded map in the same namespace. When the server reports success,
 * UpdateNightModeResponseCallback calls sendNightModeToRc so the device receives the same values.
 * The instance is created lazily as a singleton, while the send step is static and needs a user ID
 * from RKAccountManager.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceNightMode;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateDeviceNightMode;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.rapi.RapiParams;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：通过 com.qualerix.service.phone 查询、修改夜间模式，并通知设备
 */
public class NightModeManager {

    /**
     * Must be volatile so that double-checked locking never lets another thread see a partly
     * constructed instance.
     */
    private volatile static NightModeManager instance = null;
    /**
     * The positional placeholders are 1 for the start time, 2 for the end time and 3 for the
     * action. For example, "22:00", "07:00" and "on" produce { "nightMode": { "startTime":
     * "22:00", "endTime": "07:00", "action": "on"} }.
     */
    private static final String nightModeTemplate =
        "{ \"nightMode\": { \"startTime\": \"%1$s\", \"endTime\": \"%2$s\", " + "\"action\": "
            + "\"%3$s\"} }";

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that passed the outer check from each creating an instance.
     */
    static NightModeManager getInstance() {
        if (null == instance) {
            synchronized (NightModeManager.class) {
                if (null == instance) {
                    instance = new NightModeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 查询设备的夜间模式
     *
     * @param rokiId rokiId
     * @param iGetDeviceNightMode 接口
     */
    private void getDeviceNightMode(String rokiId, IGetDeviceNightMode iGetDeviceNightMode) {
        // A missing rokiId is reported at once with code "miss_argument" and no request is sent.
        // The format "%1$1s" prints argument 1 with a minimum width of one, so the message simply
        // ends in "rokiId".
        if (TextUtils.isEmpty(rokiId)) {
            Logger.e("given rokiId is invalid");
            iGetDeviceNightMode.onGetDeviceNightModeFailed("miss_argument",
                                                           String.format("miss argument\uff1a %1$1s",
                                                                         "rokiId"));
            return;
        }
        // Asks getRokiInfo for the single key "nightMode" in the "custom_config" namespace, the
        // same namespace that writes use and the same topic that device messages use.
        final RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder().setAPI(
            "com.qualerix.service.phone.getRokiInfo")

            .setAPIVersion("1.0")
            .setPversion("1.0.0")
            .addStringParams("rokiId", rokiId)
            .addStringParams("namespace", "custom_config")
            .addStringParams("key", "nightMode").build();
        Logger.d("request = " + rkRapiRequest.toString());
        // The reply arrives asynchronously; the rokiId is handed on so the failure log can name
        // the device.
        RapiClient.getInstance()
            .request(rkRapiRequest,
                     new GetNightModeResponseCallback(this, iGetDeviceNightMode, rokiId));
    }

    /**
     * 修改夜间模式
     *
     * @param rokiId rokiId
     * @param iUpdateDeviceNightMode 接口
     */
    private void updateDeviceNightMode(String rokiId, NightModeBean nightModeBean,
                                       IUpdateDeviceNightMode iUpdateDeviceNightMode) {
        if (TextUtils.isEmpty(rokiId)) {
            Logger.e("updateDeviceNightMode given rokiId is invalid");
            iUpdateDeviceNightMode.onUpdateDeviceNightModeFailed("miss_argument", String.format(
                "miss argument\uff1a %1$1s", "rokiId"));
            return;
        }

        // Checked after rokiId, so when both are missing only the rokiId error is reported.
        if (nightModeBean == null) {
            Logger.e("updateDeviceNightMode nightModeBean is null");
            iUpdateDeviceNightMode.onUpdateDeviceNightModeFailed("miss_argument", String
                .format("miss argument\uff1a %1$1s", "nightMode"));
            return;
        }

        // Only action, start time and end time are copied into the map. Gson serializes the
        // HashMap, so the key order in the JSON is not fixed.
        Map<String, Object> nightModeMap = new HashMap<>();
        nightModeMap.put("action", nightModeBean.getAction());
        nightModeMap.put("startTime", nightModeBean.getStartTime());
        nightModeMap.put("endTime", nightModeBean.getEndTime());

        final String nightModeJson = new Gson().toJson(nightModeMap);
        // The night-mode JSON becomes the string value of key "nightMode", and the builder's
        // serialized form is sent as the kvMap parameter.
        RapiParams.ParamsBuilder builder = new RapiParams.ParamsBuilder().put("nightMode",
                                                                              nightModeJson);
        final RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder().setAPI(
            "com.qualerix.service.phone.storeRokiInfos")
            .setAPIVersion("1.0")
            .setPversion("1.0.0")
            .addStringParams("rokiId", rokiId)
            .addStringParams("kvMap", builder.serialize())
            .addStringParams("namespace", "custom_config")
            .build();
        // The rokiId and the bean travel with the callback so that, on success, exactly the stored
        // values are sent on to the device.
        RapiClient.getInstance().request(rkRapiRequest,
                                         new UpdateNightModeResponseCallback(this,
                                                                             iUpdateDeviceNightMode,
                                                                             rokiId,
                                                                             nightModeBean));
    }

    /**
     * 发送消息给设备
     *
     * @param deviceUuid 目标设备
     * @param nightModeBean nightModeBean
     */
    static void sendNightModeToRc(@NonNull String deviceUuid,
                                  @NonNull NightModeBean nightModeBean) {
        // The message is sent as from the current account. Without a user ID or a target device
        // there is nobody to address, so the method logs and returns without sending.
        final String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(deviceUuid)) {
            Logger.e("sendNightModeToRc userId is empty so do nothing.");
            return;
        }
        Logger.d("Start to send nightMode info.");
        final RCMsgPBWrap.RCMsgPB.Builder builder = RCMsgPBWrap.RCMsgPB.newBuilder();
        // Fills the template in the order start time, end time, action, matching its placeholders
        // 1 to 3.
        final String nightModeTxt = String.format(nightModeTemplate,
                                                  nightModeBean.getStartTime(),
                                                  nightModeBean.getEndTime(),
                                                  nightModeBean.getAction());
        // Addresses the message from the user to the device, stamps it with the current time in
        // milliseconds as a string, and tags it with the "custom_config" topic.
        builder.setFrom(userId)
            .setTo(deviceUuid)
            .setMsgTxt(nightModeTxt)
            .setMsgStamp(String.valueOf(System.currentTimeMillis()))
            .setMsgTopic("custom_config");
        RemoteChannelManager.getInstance().sendRCMsg(builder);
    }
}
