/*
 * Saves a device's wake-up sound action on the server and then pushes the same action to the
 * device over the remote channel. updateWakeupSoundEffects checks its input and stores a
 * wakeupSoundEffects entry through storeRokiInfos in the custom_config namespace.
 * WakeupSoundUpdateCallback then reports success and calls resetWakeupSoundEffects, which fills
 * WAKEUP_SOUND_TEMPLATE and sends it to the device. The single instance is created lazily with
 * double-checked locking.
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

/**
 * 设备音
 * Device wake-up sound effect management
 */

public class WakeupSoundEffectsManager {

    /**
     * Volatile makes the double-checked locking in getInstance publish a fully built instance to
     * every thread.
     */
    private volatile static WakeupSoundEffectsManager instance = null;

    /**
     * %1$s takes the action, so action "A" becomes { "wakeupSoundEffects": {"action": "A"} } in
     * the message sent to the device.
     */
    private static final String WAKEUP_SOUND_TEMPLATE = "{ \"wakeupSoundEffects\": {\"action\": \"%1$s\"} }";

    /**
     * Return the instance of the sound effect management.
     */
    static WakeupSoundEffectsManager getInstance() {
        // The unlocked check avoids synchronizing once the instance exists. The locked re-check
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (WakeupSoundEffectsManager.class) {
                if (instance == null) {
                    instance = new WakeupSoundEffectsManager();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private void updateWakeupSoundEffects(final String rokiId, final DeviceActionBean actionBean,
                                         final IUpdateDeviceNightMode callback) {
        // An empty rokiId is reported as miss_argument through the night-mode callback interface,
        // which this class shares with the continuous-dialog manager.
        if (TextUtils.isEmpty(rokiId)) {
            Logger.e("updateWakeupSoundEffects given rokiId is invalid");
            callback.onUpdateDeviceNightModeFailed(
                    "miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        // A null bean is reported under the argument name "nightMode", although it carries the
        // wake-up sound action.
        if (actionBean == null) {
            Logger.e("updateWakeupSoundEffects actionBean is null");
            callback.onUpdateDeviceNightModeFailed(
                    "miss_argument", String.format("miss argument： %1$1s", "nightMode"));
            return;
        }

        // The action is stored as JSON text such as {"action":"A"} under the kvMap key
        // wakeupSoundEffects. A null action serializes to {} with Gson's default settings.
        HashMap<String, Object> args = new HashMap<>();
        args.put("action", actionBean.getAction());
        RapiParams.ParamsBuilder streamBuilder = new RapiParams.ParamsBuilder();
        streamBuilder.put("wakeupSoundEffects", new Gson().toJson(args));

        // This writes to the same custom_config namespace as the continuous-dialog setting, under
        // its own key.
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", rokiId)
                .addStringParams("kvMap", streamBuilder.serialize())
                .addStringParams("namespace", "custom_config")
                .build();
        // The callback keeps the rokiId and bean so that it can push the action to the device
        // after the server accepts it.
        RapiClient.getInstance().request(request, new WakeupSoundUpdateCallback(this, callback, rokiId, actionBean));
    }

    /**
     * Reset the wake up tone effects of device by send cloud message.
     * @param deviceId the target device
     * @param action the wake up sound effects action to send to the device
     * @return whether the message was sent
     */
    static boolean resetWakeupSoundEffects(@NonNull final String deviceId, final @NonNull String action) {
        // The method returns false without sending anything when the signed-in user id or the
        // deviceId is empty.
        boolean issReset = false;
        String bindedUserName = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(bindedUserName) || TextUtils.isEmpty(deviceId)) {
            Logger.e("The parameter is empty, so do nothing.");
        } else {
            Logger.d("Start to reset device wakeup sound effects "
                    + "deviceId: " + deviceId + " action: " + action);
            // The message has the filled template as text, the current time in milliseconds as its
            // stamp, and the custom_config topic.
            RCMsgPBWrap.RCMsgPB.Builder rcMsgPBBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                    .setFrom(bindedUserName)
                    .setTo(deviceId)
                    .setMsgTxt(String.format(WAKEUP_SOUND_TEMPLATE, action))
                    .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                    .setMsgTopic("custom_config");
            // Only the send result is returned. Whether the device applied the action is not known
            // here.
            issReset = RemoteChannelManager.getInstance().sendRCMsg(rcMsgPBBuilder);
        }
        return issReset;
    }
}
