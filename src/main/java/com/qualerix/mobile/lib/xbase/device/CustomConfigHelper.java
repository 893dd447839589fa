/*
 * Builds and sends the custom-config requests for a device. Wake-word checks and the custom_config
 * lookup go out as RAPI requests, and their replies are handled by ActiveWordResponseCallback and
 * CustomConfigResponseCallback. Adding, updating and deleting wake words are sent as
 * remote-channel messages on topic custom_config, with a JSON body built from VT_WORD_TEMPLATE.
 * Remote-channel sends need the logged-in user id as sender and the device id as receiver, and
 * either one missing stops the call before anything is sent. updateDeviceCustomConfig is the
 * shared write path that stores a fetched config on the cached RKDevice.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.CustomConfigBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.callback.IGetCustomConfigCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordSpellCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

final class CustomConfigHelper {

    /**
     * The positional arguments are action, txt, py and oldTxt. For example, add, hi, hai and an
     * empty string give {"vt_words": [{"action":"add","txt":"hi","py":"hai","oldTxt":""}]}, apart
     * from spacing. Values are inserted as given, so callers pass them through escapeJson first.
     */
    private static final String VT_WORD_TEMPLATE =
            "{ \"vt_words\": [{ \"action\": \"%1$s\", \"txt\": \"%2$s\", \"py\": \"%3$s\", \"oldTxt\": \"%4$s\"}] }";

    /**
     * Backslashes are doubled before quotes are escaped, so a"b becomes a\"b. The reverse order
     * would double the backslash just added for each quote. A null input stays null, and
     * String.format then writes it as the text null.
     */
    private static String escapeJson(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void checkActiveWord(@NonNull String word, @NonNull IVtWordSpellCallback callback) {
        Logger.d("Start to check the word: " + word);
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.checkActiveWord")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("activeWord", word)
                .build();

        // The outcome arrives later through ActiveWordResponseCallback, not as a return value.
        RapiClient.getInstance().request(request, new ActiveWordResponseCallback(callback));
    }

    /**
     * 设置自定义唤醒词
     *
     * @param deviceId 根据deviceId定向设置
     * @param newTxt   当前唤醒词
     * @param oldTxt   待修改的唤醒词（为空时新增）
     * @param newPy    当前唤醒词拼音
     */
    private static void setVtWords(@NonNull String deviceId, String newTxt, String oldTxt, String newPy,
                           IVtWordCallback callback) {
        // The current user id becomes the message sender. A missing user id or device id reaches
        // the caller through onFailed with code -1, not as an exception.
        String sourceId = RKAccountManager.getInstance().getUserId();

        if (TextUtils.isEmpty(sourceId)) {
            Logger.e("The parameter is empty, so do nothing.");
            callback.onFailed("-1", "The parameter is empty, so do nothing.");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("The parameter is empty, so do nothing.");
            callback.onFailed("-1", "The parameter is empty, so do nothing.");
            return;
        }
        Logger.d("Start to set the vtWords for RC.");
        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgTopic("custom_config").setMsgStamp(String.valueOf(System.currentTimeMillis()));
        // An empty oldTxt means a new word, sent as action add with an empty oldTxt field.
        // Otherwise action update carries oldTxt, which names the word being replaced.
        if (TextUtils.isEmpty(oldTxt)) {
            rcMsgBuilder.setMsgTxt(String.format(VT_WORD_TEMPLATE, "add", escapeJson(newTxt), escapeJson(newPy), ""));
        } else {
            rcMsgBuilder.setMsgTxt(String.format(VT_WORD_TEMPLATE, "update", escapeJson(newTxt), escapeJson(newPy),
                    escapeJson(oldTxt)));
        }

        // Success here reflects only what sendRCMsg returns for the message; onSucceed receives
        // the new word text.
        boolean rcSendStatus = RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);
        if (rcSendStatus) {
            Logger.d("Send the vt words is succeed.");
            callback.onSucceed(newTxt);
        } else {
            Logger.w("Send the vt words is failed.");
            callback.onFailed("-1", "保存失败，请稍候重试");
        }
    }

    /**
     * 删除自定义唤醒词
     *
     * @param deviceId 根据deviceId定向设置
     * @param txt      待删除的唤醒词
     * @param py       待删除唤醒词拼音
     */
    private static boolean cancelVtWord(@NonNull String deviceId, @NonNull String txt, @NonNull String py) {
        // Unlike setVtWords, this method reports through its return value: false for a missing id,
        // otherwise whatever sendRCMsg returns. The delete body always leaves oldTxt empty.
        boolean result = false;
        String sourceId = RKAccountManager.getInstance().getUserId();

        if (TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(deviceId)) {
            Logger.e("The parameter is empty, so do nothing.");
            return result;
        }
        Logger.d("Start to cancel the vt word.");
        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgTxt(String.format(VT_WORD_TEMPLATE, "delete", escapeJson(txt), escapeJson(py), "")).setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("custom_config");
        result = RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);
        return result;
    }


    private static void getCustomConfig(String deviceId, @NonNull IGetCustomConfigCallback callback) {
        // A missing device id is reported as miss_argument before any request is built.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            callback.onGetCustomInfoFailed("miss_argument", "given deviceId is invalid");
            return;
        }
        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.getRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("namespace", "custom_config")
                .addStringParams("rokiId", deviceId)
                .build();
        // The device id travels with the callback so that the reply can be stored on the matching
        // cached device.
        RapiClient.getInstance().request(rkRapiRequest, new CustomConfigResponseCallback(deviceId, callback));

    }

    static void updateDeviceCustomConfig(String deviceId, CustomConfigBean customConfig) {
        // Only devices already in DeviceManager's cache are updated. For an unknown id the config
        // is dropped with a warning and nothing else happens.
        RKDevice rkDevice = DeviceManager.getInstance().getCachedDevice(deviceId);
        if (rkDevice == null) {
            Logger.w("Can't find the device by the deviceId: " + deviceId);
            return;
        }
        Logger.d("The custom config has been updated for device: " + deviceId);
        rkDevice.setCustomConfig(customConfig);
    }

}
