/*
 * Writes a device's accent (TTS voice) settings to the storeRokiInfos API and mirrors confirmed
 * writes into the cached device's basic info. Each write method checks its arguments first and
 * reports a miss_argument failure straight to the caller's callback without sending anything.
 * Otherwise it serializes the accent or accent list as JSON into a kvMap for the basic_info
 * namespace and gives RapiClient a dedicated response callback. Those callbacks call
 * updateTtsCache or updateTtsListCache only when the server reports true. tryListeningTts instead
 * sends a text message to the device over the remote channel.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.Accent;
import com.qualerix.mobile.lib.entity.bean.device.BasicInfo;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.R;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.callback.IChangeTTSValueCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IDeleteCustomAccentCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISaveCustomAccentCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISelectAccentCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.rapi.RapiParams;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 文件描述: {@link AccentManager}
 */
@SuppressWarnings("ALL")
final class AccentManager {

    /**
     * 更改 Tts 值
     */
    private static void changeTtsValue(String deviceId, Accent accent, final IChangeTTSValueCallback callback) {
        // A null or empty deviceId fails fast with miss_argument naming rokiId, before any request
        // is built; the callback is called here unconditionally, so it must not be null.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            callback.onChangeTTSValueFailed("miss_argument", String.format("miss argument\uff1a %1$1s", "rokiId"));
            return;
        }
        if (accent == null) {
            Logger.e("changeTTSValue deviceId or accent is empty");
            callback.onChangeTTSValueFailed("miss_argument", String.format("miss argument\uff1a %1$1s", "accent"));
            return;
        }
        // The accent is serialized with Accent.class as its declared type under the tts key, and
        // RapiParams turns the whole map into one string sent as the kvMap parameter.
        String kvMap = new RapiParams.ParamsBuilder()
                .put("tts", JsonHelper.toJson((Object) accent, (Type) Accent.class))
                .serialize();
        // Every write in this class uses this same API, versions and namespace; only the kvMap key
        // differs, tts for one accent and ttsList for the whole list.
        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", kvMap)
                .build();
        // The response callback keeps deviceId and accent so that the cache receives exactly the
        // value that was sent.
        RapiClient.getInstance().request(rkRapiRequest, new ChangeTtsValueCallback(deviceId, accent, callback));
    }

    /**
     * 试听
     */
    private static void tryListeningTts(String deviceId) {
        // There is no callback here, so a missing deviceId is only logged.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("tryListeningTTS deviceId is empty");
            return;
        }
        // The message is addressed from the signed-in user's id to the device on the asr topic,
        // and its text comes from a string resource.
        RCMsgPBWrap.RCMsgPB.Builder pbBuilder = RCMsgPBWrap.RCMsgPB.newBuilder();
        pbBuilder.setFrom(RKAccountManager.getInstance().getUserId())
                .setTo(deviceId)
                .setMsgTopic("asr")
                .setMsgTxt(XBaseManager.getInstance().getApplication().getString(R.string.base_accent_try_listening_asr));

        RemoteChannelManager.getInstance().sendRCMsg(pbBuilder);
    }

    /**
     * Replaces the device's stored accent list as a whole, with the same checks and request shape
     * as the single-accent writes.
     */
    private static void saveCustomAccents(String deviceId, List<Accent> accentList, final ISaveCustomAccentCallback callback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            callback.onSaveCustomAccentFailed("miss_argument", String.format("miss argument\uff1a %1$1s", "rokiId"));
            return;
        }
        // An empty list is rejected with miss_argument naming accents, so this method cannot clear
        // the stored list.
        if (CollectionUtils.isEmpty(accentList)) {
            Logger.w("changeTTSValue deviceId or accent is empty");
            callback.onSaveCustomAccentFailed("miss_argument", String.format("miss argument\uff1a %1$1s", "accents"));
            return;
        }
        // The list is serialized with the generic List type from AccentListTypeToken rather than a
        // plain class, and it is stored under ttsList.
        String kvMap = new RapiParams.ParamsBuilder()
                .put("ttsList", JsonHelper.toJson((Object) accentList, (Type) new AccentListTypeToken().getType()))
                .serialize();
        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", kvMap)
                .build();
        // On success the callback caches this same list instance, so a later change to accentList
        // would also change what is cached.
        RapiClient.getInstance().request(rkRapiRequest, new SaveCustomAccentCallback(deviceId, accentList, callback));
    }

    private static void selectAccent(String deviceId, Accent accent, final ISelectAccentCallback callback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            callback.onSelectAccentFailed("miss_argument", String.format("miss argument\uff1a %1$1s", "rokiId"));
            return;
        }
        if (accent == null) {
            Logger.e("changeTTSValue accent is empty");
            callback.onSelectAccentFailed("miss_argument", String.format("miss argument\uff1a %1$1s", "accent"));
            return;
        }
        String kvMap = new RapiParams.ParamsBuilder()
                .put("tts", JsonHelper.toJson((Object) accent, (Type) Accent.class))
                .serialize();
        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", kvMap)
                .build();
        RapiClient.getInstance().request(rkRapiRequest, new SelectAccentCallback(deviceId, accent, callback));
    }


    /**
     * A device that is missing from the DeviceManager cache is only logged, because by the time
     * the response callbacks call this method the server write has already succeeded.
     */
    static void updateTtsListCache(String deviceId, List<Accent> ttsList) {
        RKDevice rkDevice = DeviceManager.getInstance().getCachedDevice(deviceId);
        if (rkDevice == null) {
            Logger.w("updateAccentsForCacheDevice Can't find the device by the deviceId: " + deviceId);
        } else {
            Logger.d("basic info has been updated for device: " + deviceId + " nickName=" + rkDevice.getQualerixNick());
            // BasicInfo is changed in place, so every holder of this cached RKDevice sees the new
            // ttsList JSON.
            rkDevice.getBasic_info().setTtsList(JsonHelper.toJson(ttsList, Accent.class));
        }
    }

    /**
     * Unlike updateTtsListCache, a null value is rejected before the lookup, so this method never
     * clears the cached tts.
     */
    static void updateTtsCache(String deviceId, Accent accent) {
        if (accent == null) {
            Logger.e("updateAccentsForCacheDevice accent empty ");
            return;
        }
        RKDevice rkDevice = DeviceManager.getInstance().getCachedDevice(deviceId);
        if (rkDevice == null) {
            Logger.w("updateAccentsForCacheDevice Can't find the device by the deviceId: " + deviceId);
        } else {
            Logger.d("basic info has been updated for device: " + deviceId + " nickName=" + rkDevice.getQualerixNick());
            rkDevice.getBasic_info().setTts(JsonHelper.toJson(accent));
        }
    }

    /**
     * 删除自定义发音人
     */
    private static void deleteCustomAccent(String deviceId, Accent accent, final IDeleteCustomAccentCallback callback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("deleteCustomAccent given deviceId is invalid");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument\uff1a %1$1s", "rokiId"));
            return;
        }
        if (accent == null) {
            Logger.e("deleteCustomAccent accent is empty");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument\uff1a %1$1s", "accent"));
            return;
        }
        // Deletion works on the locally cached basic info, not on a fresh server copy, and the
        // remaining list is written back as a whole.
        BasicInfo basicInfo = DeviceManager.getInstance().getBasicInfo(deviceId);
        if (basicInfo == null) {
            Logger.e("deleteCustomAccent basicInfo is empty");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument\uff1a %1$1s", "basicInfo"));
            return;
        }
        final List<Accent> accentList = JsonHelper.fromJsonList(basicInfo.getTtsList(), Accent.class);
        if (CollectionUtils.isEmpty(accentList)) {
            Logger.w("deleteCustomAccent accent list is empty");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument\uff1a %1$1s", "accents"));
            return;
        }

        // remove matches by equals and drops only the first match. For example, a cached [A, B, C]
        // with accent B sends [A, C], while an accent D that matches nothing sends [A, B, C]
        // again.
        accentList.remove(accent);
        String kvMap = new RapiParams.ParamsBuilder()
                .put("ttsList", JsonHelper.toJson((Object) accentList, (Type) new AccentListTypeToken().getType()))
                .serialize();
        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", kvMap)
                .build();
        // The trimmed list, not the removed accent, goes to the callback, which caches it as the
        // new ttsList on success.
        RapiClient.getInstance().request(rkRapiRequest, new DeleteCustomAccentCallback(deviceId, accentList, callback));
    }

}
