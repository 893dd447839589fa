/*
 * Keeps the signed-in user's list of linked devices and which one is current, and sends commands
 * to those devices. The list and the current id live in two atomic references in memory and are
 * backed by DeviceStore. getCachedDevices falls back to the store when memory is empty and starts
 * a remote refresh that runs at most once per two minutes. updateDeviceList merges the new list
 * with cached state, saves it, picks a current device and pings devices. Most other methods check
 * their arguments and then send a RAPI request, a remote-channel message or an HTTP post,
 * reporting through callbacks or a boolean.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.entity.bean.device.Accent;
import com.qualerix.mobile.lib.entity.bean.device.BasicInfo;
import com.qualerix.mobile.lib.entity.bean.device.DomainInfoResponse;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.bean.device.ScreenSaverSlotsBean;
import com.qualerix.mobile.lib.entity.bean.device.VolumeBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ForwardMessage;
import com.qualerix.mobile.lib.entity.bean.remotechannel.NlpMsgBean;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceChange;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceListChange;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStatus;
import com.qualerix.mobile.lib.xbase.R;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.callback.IChangeTTSValueCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IDeleteCustomAccentCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetCustomConfigCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISaveCustomAccentCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISelectAccentCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordSpellCallback;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.getway.GetwayRequest;
import com.qualerix.mobile.lib.xbase.getway.GetwayResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.rapi.RapiParams;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;
import com.qualerix.mobile.lib.xbase.storage.DeviceStore;
import com.qualerix.mobile.lib.xbase.storage.DeviceStoreProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

/**
 * Only the list, the current id, the lock and two timestamps are shared state. The static command
 * helpers hold nothing themselves: they validate input, then hand off to RapiClient,
 * RemoteChannelManager or HttpEngine. Outcomes arrive through callback objects that are given the
 * ids and values they need.
 */
public class DeviceManager {
    /**
     * volatile is required by the double-checked locking below, so another thread never sees a
     * reference to a partly built instance.
     */
    private static volatile DeviceManager instance;

    private DeviceManager() {
    }

    /**
     * The first null check skips locking once the instance exists. The second check, made inside
     * the class lock, stops two threads that both saw null from each creating an instance.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }

    private static NightModeManager getDeviceCacheStore() {
        return NightModeManager.getInstance();
    }

    private static DeviceVersionManager getDeviceInfoStore() {
        return DeviceVersionManager.getInstance();
    }

    private static StandbyLightManager getDeviceStatusStore() {
        return StandbyLightManager.getInstance();
    }

    private static WakeupSoundEffectsManager getDeviceSettingsStore() {
        return WakeupSoundEffectsManager.getInstance();
    }

    private static ContinuousDialogManager getDeviceConfigStore() {
        return ContinuousDialogManager.getInstance();
    }

    /**
     * 释放资源。
     */
    public final void release() {
        // saveCurrentDevice(null) clears only the stored current device. The in-memory
        // currentDeviceId reference keeps its value. No EventDeviceListChange is posted here,
        // unlike clearDevices.
        Logger.i("Start to release the device manager.");
        saveCurrentDevice(null);
        saveDevices(Collections.<RKDevice>emptyList());
    }

    /**
     * @return 当前设备列表是否<=1
     */
    private boolean hasAtMostOneDevice() {
        // Returns true for an empty list or a single entry. Reading the list may first load it
        // from the store and start a throttled remote refresh.
        List<RKDevice> cacheDeviceList = getCachedDevices();
        if (cacheDeviceList == null) {
            Logger.e("cacheDeviceList is null ");
            return false;
        } else if (cacheDeviceList.size() <= 1) {
            return true;
        }
        return false;
    }

    /**
     * @param qualerixId 对应的rokidId
     * @return qualerixId对应的缓存设备。
     */
    public final RKDevice getCachedDevice(String qualerixId) {
        // Linear search on rokiId that returns the first match. An empty or null id returns null
        // before the list is read. Each getCachedDevices call below may reload from the store when
        // memory holds an empty list.
        Logger.d("get cached devices qualerixId=" + qualerixId);

        if (TextUtils.isEmpty(qualerixId)) {
            return null;
        }

        if (CollectionUtils.isEmpty(getCachedDevices())) {
            return null;
        }

        for (RKDevice device : getCachedDevices()) {
            if (qualerixId.equals(device.getRokiId())) {
                return device;
            }
        }

        return null;
    }

    /**
     * 获取设备列表。
     *
     * @param callback 回调
     */
    public final void fetchDeviceList(@NonNull IGetDeviceListCallback callback) {
        // The request has no parameters. The linked-device list comes back through
        // RemoteDeviceListCallback, which is given this manager and the caller's callback.
        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.getLinkedrokis")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .build();
        RapiClient.getInstance().request(rkRapiRequest, new RemoteDeviceListCallback(this, callback));
    }

    /**
     * 从远程更新缓存设备列表。
     */
    public final void updateDeviceListFromRemote() {

        // canUpdateDeviceList records the time as soon as it answers yes. A refresh that later
        // fails therefore still blocks the next one for two minutes.
        if (!canUpdateDeviceList()) {
            Logger.d("The device list update time too short, so can't do it.");
            return;
        }

        Logger.d("Start to update cache device list form remote.");

        // The refresh runs on the shared thread pool, so this method returns at once and the
        // caller sees no result.
        ThreadPool.getInstance().execute(new DeviceListRefreshTask(this));
    }

    /**
     * An empty id is reported to the callback synchronously, on the caller's thread, and nothing
     * is sent. The format "%1$1s" has width 1, so the argument name always prints in full, for
     * example "miss argument： rokiId".
     */
    public static void fetchLocation(String qualerixId, IGetLocationCallback callback) {
        // check params
        if (TextUtils.isEmpty(qualerixId)) {
            Logger.e("given deviceId is invalid");
            callback.onGetLocationFailed("miss_argument",
                    String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        // Reads the device's LOCATION namespace through the same getRokiInfos API that
        // fetchCustomConfig uses with a different namespace.
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.getRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", qualerixId)
                .addStringParams("namespace", "LOCATION")
                .build();

        // The id is handed to DeviceLocationCallback along with the caller's callback, so the
        // reply can be tied to the device it was asked for.
        RapiClient.getInstance().request(request, new DeviceLocationCallback(qualerixId, callback));
    }

    /**
     * Returns null when the id is empty or the device is not in the cached list; otherwise returns
     * the cached basic info as it stands, which may itself be null.
     */
    public final BasicInfo getBasicInfo(String deviceId) {
        RKDevice currentDevice = getCachedDevice(deviceId);
        if (currentDevice == null) {
            return null;
        }
        return currentDevice.getBasic_info();
    }

    /**
     * @param id 指定获取自定义配置。
     */
    private static void fetchCustomConfig(@NonNull String id, @NonNull IGetCustomConfigCallback callback) {
        // check params
        if (TextUtils.isEmpty(id)) {
            // The failure message here is the plain text "given deviceId is invalid", not the
            // "miss argument" format used by the other checks.
            Logger.e("given deviceId is invalid");
            callback.onGetCustomInfoFailed("miss_argument", "given deviceId is invalid");
            return;
        }

        // Same getRokiInfos API as fetchLocation, but with the custom_config namespace.
        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.getRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("namespace", "custom_config")
                .addStringParams("rokiId", id)
                .build();

        RapiClient.getInstance().request(rkRapiRequest, new CustomConfigResponseCallback(id, callback));
    }

    /**
     * 标记screen saver更新。
     *
     * @param rokiId 设备id。
     */
    private static void markScreenSaverUpdated(String rokiId) {
        // The serialised map holds the single key ssUpdated with the string "true". It is written
        // with storeRokiInfos into the device's album namespace.
        String kvMap = new RapiParams.ParamsBuilder()
                .put("ssUpdated", "true")
                .serialize();

        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .addStringParams("kvMap", kvMap)
                .addStringParams("namespace",
                        "application_com_qualerix_album")
                .addStringParams("rokiId", rokiId)
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .build();

        // ScreenSaverUpdateCallback is built with no arguments, so the reply carries no link to
        // the device id or to any caller.
        RapiClient.getInstance().request(rkRapiRequest, new ScreenSaverUpdateCallback());
    }

    public static void unbindDevice(String qualerixId, IUnbindDeviceCallback unbindDeviceCallback) {

        // check params
        if (TextUtils.isEmpty(qualerixId)) {
            Logger.e("given deviceId is invalid");
            unbindDeviceCallback.onUnbindDeviceFailed("miss_argument",
                    String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        // The qualerixId is passed to the response callback as well, so the reply can be matched to
        // the device.
        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.unbind")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", qualerixId)
                .build();
        RapiClient.getInstance().request(rkRapiRequest, new UnbindDeviceResponseCallback(qualerixId, unbindDeviceCallback));
    }

    /**
     * The word is neither trimmed nor checked for emptiness before sending.
     * ActiveWordResponseCallback receives only the caller's callback.
     */
    private static void checkActiveWord(@NonNull String word, @NonNull IVtWordSpellCallback callback) {

        Logger.d("Start to check the word: " + word);

        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.checkActiveWord")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("activeWord", word)
                .build();

        RapiClient.getInstance().request(rkRapiRequest, new ActiveWordResponseCallback(callback));
    }

    /**
     * Backslashes are doubled before quotes are escaped. Example: a"b\c becomes a\"b\\c. Done the
     * other way round, the backslash added before each quote would be doubled too, giving
     * a\\"b\\c. Only these two characters are changed, and null stays null.
     */
    private static String escapeJson(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void sendVtWord(@NonNull String deviceId, @NonNull String txt,
                                   @NonNull String oldTxt, String pyTxt,
                                   @NonNull IVtWordCallback callback) {

        // The sender id comes from the account manager. It is checked before the device id, so a
        // missing account fails first with the same "-1" code.
        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("The parameter is empty, so do nothing.");
            callback.onFailed("-1", "The parameter is empty, so do nothing.");
            return;
        }

        // An empty deviceId is reported as failure code "-1" too.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("The parameter is empty, so do nothing.");
            callback.onFailed("-1", "The parameter is empty, so do nothing.");
            return;
        }

        Logger.d("Start to set the vtWords for RC.");

        // Every message carries the sender, the receiver, the custom_config topic and a stamp: the
        // current time in milliseconds as a decimal string.
        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgTopic("custom_config")
                .setMsgStamp(String.valueOf(System.currentTimeMillis()));

        // An empty oldTxt selects action "add" with an empty oldTxt field; otherwise the action is
        // "update". Example: txt "hi", oldTxt "hey" gives action update, txt hi, oldTxt hey. A
        // null pyTxt stays null after escapeJson, and String.format prints it as the text null.
        if (TextUtils.isEmpty(oldTxt)) {
            // txt, pyTxt and oldTxt are escaped so the message stays valid JSON.
            messageBuilder.setMsgTxt(String.format("{ \"vt_words\": [{ \"action\": \"%1$s\", \"txt\": \"%2$s\", \"py\": \"%3$s\", \"oldTxt\": \"%4$s\"}] }",
                    "add", escapeJson(txt), escapeJson(pyTxt), ""));
        } else {
            messageBuilder.setMsgTxt(String.format("{ \"vt_words\": [{ \"action\": \"%1$s\", \"txt\": \"%2$s\", \"py\": \"%3$s\", \"oldTxt\": \"%4$s\"}] }",
                    "update", escapeJson(txt), escapeJson(pyTxt), escapeJson(oldTxt)));
        }

        // Success means only that sendRCMsg returned true. The callback runs on the caller's
        // thread and onSucceed receives the unescaped txt.
        boolean isSucceed = RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
        if (isSucceed) {
            Logger.d("Send the vt words is succeed.");
            callback.onSucceed(txt);
        } else {
            Logger.w("Send the vt words is failed.");
            callback.onFailed("-1", "保存失败，请稍候重试");
        }
    }

    /**
     * Both checks report through the callback and return before anything is built. The id is
     * checked first, so a call missing both values reports rokiId.
     */
    public static void updateLocation(@NonNull String qualerixId, @NonNull RKDeviceLocation rkDeviceLocation, @NonNull IUpdateLocationCallback callback) {

        // check params
        if (TextUtils.isEmpty(qualerixId)) {
            Logger.e("given deviceId is invalid");
            callback.onUpdateLocationFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        // qualerixId is checked first, so an empty id is reported even when the location is also
        // missing.
        if (rkDeviceLocation == null) {

            Logger.i("updateLocationSync deviceId or location is empty");
            callback.onUpdateLocationFailed("miss_argument", String.format("miss argument： %1$1s", "locationJSON"));
            return;
        }

        String locationString;
        // The seven address fields are always put, even when empty or null. Longitude and latitude
        // are added only when non-empty, so a location without coordinates is sent without those
        // keys.
        RapiParams.ParamsBuilder builder = new RapiParams.ParamsBuilder()
                .put("country", rkDeviceLocation.getCountry())
                .put("province", rkDeviceLocation.getProvince())
                .put("city", rkDeviceLocation.getCity())
                .put("route", rkDeviceLocation.getRoute())
                .put("street", rkDeviceLocation.getStreet())
                .put("postalCode", rkDeviceLocation.getPostalCode())
                .put("district", rkDeviceLocation.getDistrict());
        if (!TextUtils.isEmpty(rkDeviceLocation.getLongitude())) {
            builder.put("longitude", rkDeviceLocation.getLongitude());
        }
        if (!TextUtils.isEmpty(rkDeviceLocation.getLatitude())) {
            builder.put("latitude", rkDeviceLocation.getLatitude());
        }
        locationString = builder.serialize();

        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.server.service.location.updateLocationManual")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", qualerixId)
                .addStringParams("locationJSON", locationString)
                .addStringParams("namespace", "LOCATION")
                .build();

        // The callback is built with the caller's callback, the location and the id, in that
        // order.
        RapiClient.getInstance().request(request,
                new UpdateLocationResponseCallback(callback, rkDeviceLocation, qualerixId));
    }

    /**
     * Returns false without sending when the id is empty; otherwise returns whatever sendRCMsg
     * reports. No reply is read here, and unlike most messages in this class no stamp is set.
     */
    public static boolean requestVersionInfo(String deviceId) {
        boolean isSucess = false;
        if (TextUtils.isEmpty(deviceId)) {
            Logger.i("getVersionInfo deviceId is empty");
        } else {
            RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                    .setFrom(RKAccountManager.getInstance().getUserId())
                    .setTo(deviceId)
                    .setMsgTopic("sys_update_available");
            isSucess = RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
        }
        return isSucess;
    }

    /**
     * Goes through sendForward with a ForwardMessage rather than an RC message. Domain and
     * getInfos carry the same string, and the content is a fixed JSON intent. The return value is
     * only whether the forward was accepted.
     */
    public static boolean startSystemUpdate(String deviceId) {
        boolean isSucess = false;
        if (TextUtils.isEmpty(deviceId)) {
            Logger.i("startSystemUpdate deviceId is empty");
        } else {
            ForwardMessage message = new ForwardMessage();
            message.setFrom(RKAccountManager.getInstance().getUserId());
            message.setTo(deviceId);
            message.setDomain("com.qualerix.system.upgrade");
            message.setContent("{\"intent\":\"start_sys_upgrade\"}");
            message.setGetInfos("com.qualerix.system.upgrade");
            isSucess = RemoteChannelManager.getInstance().sendForward(message);
        }
        return isSucess;
    }

    private static void changeTtsValue(String deviceId, Accent accent, IChangeTTSValueCallback changeTTSValueCallback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            changeTTSValueCallback.onChangeTTSValueFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        if (accent == null) {
            Logger.e("changeTTSValue deviceId or accent is empty");
            changeTTSValueCallback.onChangeTTSValueFailed("miss_argument", String.format("miss argument： %1$1s", "accent"));
            return;
        }

        // The Accent is turned into JSON with an explicit type, and that JSON string becomes the
        // value of "tts" in the serialised key/value map. The map is then stored in the device's
        // basic_info namespace.
        String kvMap = new RapiParams.ParamsBuilder()
                .put("tts", JsonHelper.toJson((Object) accent, (Type) Accent.class))
                .serialize();
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", kvMap)
                .build();
        RapiClient.getInstance().request(request, new ChangeTtsValueCallback(deviceId, accent, changeTTSValueCallback));
    }

    /**
     * Sends a request built exactly as in changeTtsValue. Only the response callback class and the
     * caller's callback type differ.
     */
    private static void selectAccent(String deviceId, Accent accent, ISelectAccentCallback selectAccentCallback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            selectAccentCallback.onSelectAccentFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        if (accent == null) {
            Logger.e("changeTTSValue accent is empty");
            selectAccentCallback.onSelectAccentFailed("miss_argument", String.format("miss argument： %1$1s", "accent"));
            return;
        }

        String kvMap = new RapiParams.ParamsBuilder()
                .put("tts", JsonHelper.toJson((Object) accent, (Type) Accent.class))
                .serialize();
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", kvMap)
                .build();
        RapiClient.getInstance().request(request, new SelectAccentCallback(deviceId, accent, selectAccentCallback));
    }

    /**
     * Sends the localised text from the string resource under topic asr to the device. The boolean
     * result of sendRCMsg is ignored, so a failed send goes unreported.
     */
    private static void tryListeningTts(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("tryListeningTTS deviceId is empty");
            return;
        }
        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(RKAccountManager.getInstance().getUserId())
                .setTo(deviceId)
                .setMsgTopic("asr")
                .setMsgTxt(XBaseManager.getInstance().getApplication().getString(R.string.base_accent_try_listening_asr));
        RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
    }

    /**
     * Writes the whole ttsList, replacing what the device holds. An empty or null list is
     * rejected, so this method can never store an empty list.
     */
    private static void saveCustomAccents(String deviceId, List<Accent> accents, ISaveCustomAccentCallback saveCustomAccentCallback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            saveCustomAccentCallback.onSaveCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        if (CollectionUtils.isEmpty(accents)) {
            Logger.w("changeTTSValue deviceId or accent is empty");
            saveCustomAccentCallback.onSaveCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "accents"));
            return;
        }

        // The list's element type would otherwise be lost to erasure, so AccentListTypeToken
        // supplies the full generic type for serialisation.
        String kvMap = new RapiParams.ParamsBuilder()
                .put("ttsList", JsonHelper.toJson(accents, new AccentListTypeToken().getType()))
                .serialize();
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", kvMap)
                .build();
        RapiClient.getInstance().request(request, new SaveCustomAccentCallback(deviceId, accents, saveCustomAccentCallback));
    }

    /**
     * Works from the cached basic info, not from the server. It parses the stored ttsList JSON,
     * removes the accent and writes the remaining list back with storeRokiInfos. Example: cached
     * [A, B] and deleting A sends [B]. If A is not present the unchanged list is sent. If it was
     * the only entry, an empty list is sent.
     */
    private static void deleteCustomAccent(@NonNull String rokiId, @NonNull Accent accent, @NonNull IDeleteCustomAccentCallback callback) {
        if (TextUtils.isEmpty(rokiId)) {
            Logger.e("deleteCustomAccent given deviceId is invalid");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }
        if (accent == null) {
            Logger.e("deleteCustomAccent accent is empty");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "accent"));
            return;
        }
        // When the device has no cached basic info, the failure callback reports it.
        BasicInfo basicInfo = DeviceManager.getInstance().getBasicInfo(rokiId);
        if (basicInfo == null) {
            Logger.e("deleteCustomAccent basicInfo is empty");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "basicInfo"));
            return;
        }
        List<Accent> accentList = JsonHelper.fromJsonList(basicInfo.getTtsList(), Accent.class);
        if (CollectionUtils.isEmpty(accentList)) {
            Logger.w("deleteCustomAccent accent list is empty");
            callback.onDeleteCustomAccentFailed("miss_argument", String.format("miss argument： %1$1s", "accents"));
            return;
        }
        // List.remove(Object) drops only the first element that Accent.equals matches. Any further
        // duplicates stay in the list.
        accentList.remove(accent);

        String kvMap = new RapiParams.ParamsBuilder()
                .put("ttsList", JsonHelper.toJson(accentList, new AccentListTypeToken().getType()))
                .serialize();
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", rokiId)
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", kvMap)
                .build();
        RapiClient.getInstance().request(request, new DeleteCustomAccentCallback(rokiId, accentList, callback));
    }

    /**
     * Targets the current device. getCurrentDeviceId is read twice, once for the check and once
     * for the receiver.
     */
    public static void getVolume() {
        Logger.d("RKDeviceManager getVolume is called ");
        if (TextUtils.isEmpty(DeviceManager.getInstance().getCurrentDeviceId())) {
            Logger.e("getVolume deviceId is empty");
            return;
        }
        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(RKAccountManager.getInstance().getUserId())
                .setTo(DeviceManager.getInstance().getCurrentDeviceId())
                .setMsgTopic("get_volume");
        RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
    }

    /**
     * 在线状态变化更新当前设备列表缓存。
     *
     * @param targetId 对应的设备id。
     * @param state    当前的状态。
     * @return 找到对应设备并更新时返回true。
     */
    public final boolean updateOnlineStatus(String targetId, String state) {

        // The lock is held across the whole lookup and update, so a concurrent updateDeviceList or
        // removeDevice cannot swap the list mid-scan. state is compared with equals and must be
        // non-null.
        lock.lock();
        try {
            if (TextUtils.isEmpty(targetId)) {
                Logger.e("deviceId is null ");
                return false;
            }

            if (CollectionUtils.isEmpty(getCachedDevices())) {
                Logger.e("current local device list is empty. failed to update online status for device: " + targetId);
                return false;
            }

            //设备是当前设备
            if ((getCurrentDevice() != null) && (targetId.equals(getCurrentDeviceId()))) {
                // For the current device, both status events are posted only when the state
                // actually changed. The online flag is true only for the exact value "online".
                if (!state.equals(getCurrentDevice().getState())) {
                    Logger.d("current Device id=" + targetId + " status has update to :" + state);
                    setCurrentDeviceState(state);
                    EventBus.getDefault().post(new EventCurrentDeviceStatus(targetId, state.equals("online")));
                    EventBus.getDefault().post(new EventDeviceStatus(targetId, state.equals("online")));
                }
                // The state is set again and a battery request follows on every call, whether or
                // not the state changed. The method then returns without scanning the rest of the
                // list.
                setCurrentDeviceState(state);
                fetchBattery(getCurrentDevice());
                return true;
            }

            // For any other device, EventDeviceStatus is posted on every matching call, even when
            // the state is unchanged. Only the first device with that id is updated.
            for (RKDevice rkDevice : getCachedDevices()) {
                if (targetId.equals(rkDevice.getRokiId())) {
                    Logger.i("device match: " + targetId);
                    rkDevice.setState(state);
                    EventBus.getDefault().post(new EventDeviceStatus(targetId, state.equals("online")));
                    Logger.i("device: " + targetId + " online status has been updated to: " + state);
                    fetchBattery(rkDevice);
                    return true;
                }
            }
            Logger.i("device: " + targetId + " is not found");
        } finally {
            lock.unlock();
        }
        return false;
    }

    /**
     * A battery request goes out only when the state is exactly "online". Any other state,
     * including null, is just logged at error level.
     */
    private static void fetchBattery(RKDevice device) {
        if ("online".equals(device.getState())) {
            String deviceId = device.getRokiId();
            Logger.d("RKDeviceManager getBattery is called deviceId=" + deviceId);
            DeviceStore.requestBattery(deviceId);
        } else {
            Logger.e("fetchBattery deviceId=" + device.getRokiId()
                    + ";deviceType=" + device.getType() + ";deviceState=" + device.getState());
        }
    }

    /**
     * 根据指定的设备id获取设备对象。
     *
     * @param id 设备id。
     * @return 对应的设备对象。
     */
    public final RKDevice getDeviceById(@NonNull String id) {
        // Same scan as getCachedDevice but without the empty-id guard, so id must be non-null.
        if (CollectionUtils.isEmpty(getCachedDevices())) {
            Logger.w("Not have a device by the deviceId.");
            return null;
        }
        for (RKDevice rkDevice : getCachedDevices()) {
            if (id.equals(rkDevice.getRokiId())) {
                return rkDevice;
            }
        }
        return null;
    }

    /**
     * @return 当前设备的类型id，无当前设备或基本信息时返回空字符串。
     */
    public final String getCurrentDeviceTypeId() {
        // Returns "" when there is no current device or it has no basic info. Otherwise it returns
        // the stored type id unchanged, which can itself be null.
        RKDevice currentDevice = getCurrentDevice();

        if (currentDevice == null) {
            return "";
        }

        BasicInfo basicInfo = currentDevice.getBasic_info();
        if (basicInfo == null) {
            return "";
        }
        return basicInfo.getDevice_type_id();
    }

    /**
     * 获取当前设备id。
     */
    public final String getCurrentDeviceId() {
        // Memory is read first. When empty, the id stored in DeviceStore is loaded and written
        // into memory, so later calls skip the store until memory is set again.
        String id = currentDeviceId.get();
        if (TextUtils.isEmpty(id)) {
            DeviceStoreProvider.getStore();
            id = DeviceStore.getCurrentDeviceId();
            currentDeviceId.getAndSet(id);
        }
        return id;
    }

    /**
     * 获取当前设备。
     */
    public final RKDevice getCurrentDevice() {
        // Scans the cached list for the current id and returns null when there is no match, for
        // example after the current device leaves the list.
        for (RKDevice rkDevice : getCachedDevices()) {
            if (getCurrentDeviceId().equals(rkDevice.getRokiId())) {
                return rkDevice;
            }
        }
        return null;
    }


    /**
     * 移除当前设备列表中的某一个设备。
     *
     * @param deviceId 指定的设备id。
     */
    public final void removeDevice(String deviceId) {
        // An empty id returns before the lock is taken, and no event is posted.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.i("given deviceId to remove is invalid");
            return;
        }

        lock.lock();
        try {
            // The list is changed in place. Because memory holds this same object, memory and
            // store stay in step without calling saveDevices.
            List<RKDevice> deviceList = getCachedDevices();
            for (RKDevice device : deviceList) {
                if (deviceId.equals(device.getRokiId())) {
                    // The break must follow the removal straight away: continuing the for-each
                    // after changing the list would make the iterator throw
                    // ConcurrentModificationException.
                    deviceList.remove(device);
                    break;
                }
            }

            DeviceStoreProvider.getStore().saveDevices(deviceList);
            EventBus.getDefault().post(new EventDeviceListChange("deviceDelete"));

            // EventDeviceListChange("deviceDelete") has already been posted, even when no device
            // matched. Example: list [A, B, C] with B current, remove B, leaving [A, C]; no
            // current device is found, so A is selected. Removing a non-current device leaves the
            // selection alone. An emptied list selects nothing and leaves the stored id in place.
            if (CollectionUtils.isNotEmpty(deviceList) && getCurrentDevice() == null) {
                Logger.d("remove device same as cuurentDevice =" + deviceId + " so updateCurrent device");
                selectDevice(deviceList.get(0));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 缓存并固化当前设备。
     *
     * @param currentDevice 当前设备。
     */
    private void saveCurrentDevice(RKDevice currentDevice) {
        // A non-null device updates both the in-memory id and the store. Null clears only the
        // store.
        if (currentDevice != null) {
            currentDeviceId.getAndSet(currentDevice.getRokiId());

            DeviceStoreProvider.getStore();
            DeviceStore.saveCurrentDevice(currentDevice);
        } else {
            DeviceStoreProvider.getStore();
            DeviceStore.clearCurrentDevice();
        }
    }

    private void setCurrentDeviceState(String state) {
        // getCurrentDevice must return non-null here. Each caller in this class checks it first.
        getCurrentDevice().setState(state);
    }

    /**
     * 设置当前选中的设备。
     *
     * @param selectedDevice 指定的某一个设备。
     */
    public final void selectDevice(@NonNull RKDevice selectedDevice) {
        // Empty ids and devices not in the cached list are ignored without an event. The
        // membership test uses RKDevice.equals.
        String selectedDeviceId = selectedDevice.getRokiId();
        Logger.d("The selectedDeviceId: " + selectedDeviceId);

        if (TextUtils.isEmpty(selectedDeviceId)) {
            Logger.e("selectedDeviceId deviceId is null");
            return;
        }
        List<RKDevice> cachedDevices = getCachedDevices();
        if (CollectionUtils.isEmpty(cachedDevices) || !cachedDevices.contains(selectedDevice)) {
            Logger.i("the given device is not included. ignore");
            return;
        }

        Logger.d("currentDevice ==" + selectedDevice.getRokiId());
        saveCurrentDevice(selectedDevice);
        // A sticky post keeps the latest change on the bus, so subscribers that register later
        // still receive the current device id.
        EventBus.getDefault().postSticky(new EventCurrentDeviceChange(getCurrentDeviceId()));
    }

    // 设备列表更新时间间隔（2分钟）
    private static final int DEVICE_LIST_UPDATE_INTERVAL = 2 * 60 * 1000;
    /**
     * Starts at 0, so the first check always passes. Interval: 2 × 60 × 1000 = 120,000 ms. Static
     * and package-private, so it is shared by the whole class.
     */
    static AtomicLong lastUpdateTime = new AtomicLong();

    // 强制Ping设备时间间隔（12小时）
    private static final int PING_INTERVAL = 12 * 60 * 60 * 1000;
    /**
     * Starts at 0, so the first ping check passes. Interval: 12 × 60 × 60 × 1000 = 43,200,000 ms,
     * which still fits in an int.
     */
    private static AtomicLong lastPingTime = new AtomicLong();

    /**
     * Taken by updateOnlineStatus, removeDevice and updateDeviceList. The read paths such as
     * getCachedDevices and getCurrentDevice do not take it and rely on the atomic references.
     */
    final ReentrantLock lock = new ReentrantLock();

    /**
     * Starts as an empty immutable list, so the first getCachedDevices call goes to the store.
     */
    private final AtomicReference<List<RKDevice>> cachedDevices = new AtomicReference<>(
            Collections.<RKDevice>emptyList());
    /**
     * Starts null, so the first getCurrentDeviceId call reads the store.
     */
    private final AtomicReference<String> currentDeviceId = new AtomicReference<>();

    /**
     * 获取缓存设备列表。
     *
     * @return 缓存设备列表。
     */
    public final List<RKDevice> getCachedDevices() {
        // An empty in-memory list triggers three steps: load from the store, put the result into
        // memory even if null or empty, and request a throttled remote refresh. Null is never
        // returned; it becomes an immutable empty list. While the list stays empty, every call
        // reads the store again, but the remote refresh still runs at most once per two minutes.
        Logger.d("get cached devices list.");
        List<RKDevice> devices = cachedDevices.get();
        if (CollectionUtils.isEmpty(devices)) {
            devices = DeviceStoreProvider.getStore().getDevices();
            cachedDevices.getAndSet(devices);
            updateDeviceListFromRemote();
        }
        return devices == null ? Collections.<RKDevice>emptyList() : devices;
    }


    /**
     * 是否可以开始去服务器上请求获取设备列表。
     *
     * @return 可以请求服务器返回true,否则返回false。
     */
    private static synchronized boolean canUpdateDeviceList() {
        // Static synchronized, so check-then-set is atomic across threads. Example: stamped at
        // 1,000,000; a call at 1,100,000 gives 100,000, not above 120,000, so false; a call at
        // 1,130,000 gives true and re-stamps. The test is strict, so exactly 120,000 is refused.
        Long time = System.currentTimeMillis();
        Long preUpdateTime = lastUpdateTime.get();
        Logger.d("The updateTime: " + time + " ;PreUpdateTime: " + preUpdateTime);
        boolean isCan = (time - preUpdateTime) > DEVICE_LIST_UPDATE_INTERVAL;
        if (isCan) {
            lastUpdateTime.set(time);
        }
        Logger.d("This is can update network?  " + isCan);
        return isCan;
    }

    static synchronized boolean canPingAllDevices() {
        // Same synchronized check-then-set as canUpdateDeviceList, using the 43,200,000 ms window.
        // Example: last ping at 0 and now above that gives true; a second call a minute later
        // gives false.
        Long time = System.currentTimeMillis();
        Long prePingTime = lastPingTime.get();
        Logger.d("The pingTime: " + time + " ;PrePingTime: " + prePingTime);

        boolean isCan = (time - prePingTime) > PING_INTERVAL;

        // The time is stored only when a full ping is granted, so the 12-hour window is counted
        // from the last full ping.
        if (isCan) {
            lastPingTime.set(time);
        }
        Logger.d("This is can ping all device?  " + isCan);
        return isCan;
    }

    /**
     * 更新缓存设备列表。
     *
     * @param devices 远程请求回的设备列表。
     */
    private void saveDevices(@NonNull List<RKDevice> devices) {
        // Memory is replaced before the store is written, and no event is posted. Callers post
        // their own events and take the lock where they need it.
        Logger.d("Set to the devices list.");
        cachedDevices.getAndSet(devices);

        DeviceStoreProvider.getStore().saveDevices(devices);
    }

    /**
     * 清空本地设备列表
     */
    final void clearDevices() {
        // Returns without an event when the list is already empty. That read can itself load the
        // store and start a refresh.
        if (CollectionUtils.isEmpty(getCachedDevices())) {
            Logger.i("local device list is already empty. no need to clear");
            return;
        }

        // The current device is cleared before the list, then "deviceClear" is posted.
        saveCurrentDevice(null);
        saveDevices(Collections.<RKDevice>emptyList());

        EventBus.getDefault().post(new EventDeviceListChange("deviceClear"));
    }

    /**
     * 更新设备列表。
     *
     * @param devices 设备列表。
     */
    void updateDeviceList(@NonNull List<RKDevice> devices) {
        // The whole merge, save and selection runs under the lock. The finally block pings devices
        // even when the list is empty or a step throws.
        lock.lock();
        try {
            // An empty or null list clears everything. The return still passes through finally, so
            // the ping below runs too.
            if (CollectionUtils.isEmpty(devices)) {
                clearDevices();
                return;
            }

            //沿用缓存设备的在线状态、自定义配置和位置
            for (RKDevice rkDevice : devices) {
                // Each new device keeps its own fields unless a cached device has the same rokiId.
                // In that case state, custom config and location are copied from the cached entry.
                // Example: cached X online and new X with no state gives online. Every new device
                // must have a non-null rokiId.
                rkDevice.updateType();
                String newRokiId = rkDevice.getRokiId();
                for (RKDevice cacheDevice : getCachedDevices()) {
                    String currentRokiId = cacheDevice.getRokiId();
                    if (newRokiId.equals(currentRokiId)) {
                        rkDevice.setState(cacheDevice.getState());
                        rkDevice.setCustomConfig(cacheDevice.getCustomConfig());
                        rkDevice.setLocation(cacheDevice.getLocation());
                        break;
                    }
                }
            }
            // After saving, getCachedDevices returns this new list, which is non-empty. So
            // getCurrentDevice and get(0) below work on it.
            saveDevices(devices);
            EventBus.getDefault().post(new EventDeviceListChange("deviceAllChange"));

            /**
             * 如果当前设备不在列表里面，则选取默认设备选项。
             * 1.记录的设备id为空，则默认选择第一个设备。
             * 2.记录的设备id不为空，本地缓存列表无该设备，则默认选择第一个设备。
             * 3.记录的设备id不为空，本地缓存列表有该设备，则默认选择该设备。
             */
            if (getCurrentDevice() == null || !devices.contains(getCurrentDevice())) {

                // Reads the stored id. First case: no current device and no stored id, select the
                // first device. Second case: stored id empty, also the first. Otherwise the device
                // with the stored id is selected if listed, else the first. Example: stored Z,
                // list [Y, X], selects Y.
                DeviceStoreProvider.getStore();
                String lastDeviceRokiId = DeviceStore.getCurrentDeviceId();

                if ((getCurrentDevice() == null) && (TextUtils.isEmpty(lastDeviceRokiId))) {
                    selectDevice(getCachedDevices().get(0));
                } else {
                    if (TextUtils.isEmpty(lastDeviceRokiId)) {
                        selectDevice(getCachedDevices().get(0));
                    } else {
                        boolean isIncluded = false;
                        for (RKDevice cacheDevice : getCachedDevices()) {
                            if (cacheDevice.getRokiId().equals(lastDeviceRokiId)) {
                                selectDevice(cacheDevice);
                                isIncluded = true;
                                break;
                            }
                        }
                        if (!isIncluded) {
                            selectDevice(getCachedDevices().get(0));
                        }
                    }
                }
            } else {
                Logger.d("Has been set current device.");
            }
        } finally {
            lock.unlock();
            // Runs after unlock on every path. The argument is the negation of canPingAllDevices,
            // so it is false only when a full 12-hour window has passed, and that call also stamps
            // the time.
            RemoteChannelManager.getInstance().pingAllDevices(!canPingAllDevices());
        }
    }

    /**
     * Unlike fetchBattery, this requests the battery without checking the device's online state.
     */
    private static void getBattery(String deviceId) {
        Logger.d("RKDeviceManager getBattery is called deviceId=" + deviceId);
        DeviceStore.requestBattery(deviceId);
    }

    /**
     * Delegates straight to pingDevice for one device, without checking its state or id.
     */
    public static void sendDeviceMessage(RKDevice device) {
        RemoteChannelManager.getInstance().pingDevice(device);
    }

    /**
     * Returns false without sending when the account or device id is empty. Otherwise it returns
     * the send result; no reply is read here.
     */
    public static boolean resetDevice(String deviceId) {
        boolean isSuccess = false;
        String userName = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userName)) {
            Logger.e("resetDevice userName  is null");
            return isSuccess;
        }
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("resetDevice deviceId is null ");
            return isSuccess;
        }

        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userName)
                .setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("reset_settings");

        isSuccess = RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
        return isSuccess;
    }

    /**
     * Same guard order as the other LED and screensaver getters: account first, then device id.
     * The send result is ignored.
     */
    private static void getLedColor(String deviceId) {
        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("getLedColor userId  is null");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getLedColor deviceId is null ");
            return;
        }

        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("get_led_color");

        RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
    }

    /**
     * The color string goes out as the raw message text, without any change or format check. Only
     * emptiness is tested.
     */
    private static boolean setLedColor(String deviceId, String color) {
        boolean isSuccess = false;
        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("setLedColor userId  is null");
            return isSuccess;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("setLedColor deviceId is null ");
            return isSuccess;
        }

        // An empty color is logged and nothing is sent.
        if (TextUtils.isEmpty(color)) {
            Logger.e("setLedColor color is null ");
            return isSuccess;
        }

        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgTxt(color)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("set_led_color");
        isSuccess = RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
        return isSuccess;
    }

    /**
     * 查询音箱端亮度。
     */
    private static void getLedBrightness(String deviceId) {
        // Sends a query with no text under topic get_led_brightness. No reply is handled here.
        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("getLedBrightness userId  is null");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getLedBrightness deviceId is null ");
            return;
        }

        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("get_led_brightness");

        RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
    }

    /**
     * 设置音箱端亮度。
     */
    private static boolean setLedBrightness(String deviceId, String brightness) {
        // The brightness string is sent as raw message text; only emptiness is tested.
        boolean isSuccess = false;
        Logger.i("setLedBrightness is called");
        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("setLedBrightness userId  is null");
            return isSuccess;
        }
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("setLedBrightness deviceId is null ");
            return isSuccess;
        }

        if (TextUtils.isEmpty(brightness)) {
            Logger.e("setLedBrightness brightness is null ");
            return isSuccess;
        }

        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgTxt(brightness)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("set_led_brightness");

        isSuccess = RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
        return isSuccess;
    }

    /**
     * 问音箱端当前屏保模式。
     */
    private static void getScreenSaverType(String deviceId) {
        // Sends a stamped query with no text to the device. The boolean from sendRCMsg is not
        // returned.
        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("getScreenSaver userId  is null");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getScreenSaver deviceId is null ");
            return;
        }

        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("get_screensaver_type");

        RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
    }

    /**
     * 设置音箱端当前屏保模式。
     */
    private static boolean setScreenSaverType(String deviceId, String screenSaverType) {
        // The type string is forwarded as the message text without checking its value.
        boolean isSuccess = false;
        Logger.d("setSystemScreenSaver deviceId=" + deviceId + " screenSaverType=" + screenSaverType);
        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("setSystemScreenSaver userId  is null");
            return isSuccess;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("setSystemScreenSaver deviceId is null ");
            return isSuccess;
        }

        if (TextUtils.isEmpty(screenSaverType)) {
            Logger.e("setSystemScreenSaver screenSaverType is null");
            return isSuccess;
        }


        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("set_screensaver_type")
                .setMsgTxt(screenSaverType);

        isSuccess = RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
        return isSuccess;
    }

    /**
     * 调用音箱端相册屏保接口。
     */
    private static boolean setScreenSaverPhotos(List<String> photoUrlList, String deviceId) {
        // A null list is rejected before the account is read. An empty list passes and is sent as
        // an empty url array.
        boolean isSuccess = false;
        Logger.i("setScreenSaver is called");

        if (photoUrlList == null) {
            Logger.e("setScreenSaver photoUrlList is null ");
            return isSuccess;
        }

        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("setScreenSaver userId  is null");
            return isSuccess;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("setScreenSaver deviceId is null ");
            return isSuccess;
        }

        // Builds the nested NLP message message.nlp[0] with domain com.qualerix.system.settings,
        // intent set_idle_type, and slots holding the URL list and type 101. It is then serialised
        // to JSON as the message text.
        NlpMsgBean nlpMsgBean = new NlpMsgBean();
        nlpMsgBean.setType("nlp");
        NlpMsgBean.MessageBean messageBean = new NlpMsgBean.MessageBean();
        List<NlpMsgBean.MessageBean.NlpBean> nlpBeanList = new ArrayList<>();
        NlpMsgBean.MessageBean.NlpBean nlpBean = new NlpMsgBean.MessageBean.NlpBean();
        ScreenSaverSlotsBean screenSaverSlotsBean = new ScreenSaverSlotsBean();
        ScreenSaverSlotsBean.ParamsBean paramsBean = new ScreenSaverSlotsBean.ParamsBean();
        paramsBean.setUrl(photoUrlList);
        screenSaverSlotsBean.setParams(paramsBean);
        screenSaverSlotsBean.setType(101);
        nlpBean.setDomain("com.qualerix.system.settings");
        nlpBean.setIntent("set_idle_type");
        nlpBean.setSlots(screenSaverSlotsBean);
        nlpBeanList.add(nlpBean);
        messageBean.setNlp(nlpBeanList);
        nlpMsgBean.setMessage(messageBean);
        String msgTxt = JsonHelper.toJson(nlpMsgBean);
        Logger.d("The message: " + msgTxt);
        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("set_album_screensaver")
                .setMsgTxt(msgTxt);

        isSuccess = RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
        return isSuccess;
    }

    private static void getScreenSaverTimer(String deviceId) {
        Logger.i("getScreenSaverTimer is called");
        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("getScreenSaverTimer userId  is null");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getScreenSaverTimer deviceId is null ");
            return;
        }

        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("get_screensaver_timer");

        RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
    }

    /**
     * Device id and time type are checked before the account here, the reverse of the other
     * setters. The result is only the send outcome.
     */
    private static boolean setScreenSaverTimer(String deviceId, String timeType) {
        boolean isSuccess = false;
        Logger.i("setScreenSaverTimer is called");
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("deviceId is null ");
            return isSuccess;
        }

        if (TextUtils.isEmpty(timeType)) {
            Logger.e("time is null ");
            return isSuccess;
        }

        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e(" userId  is null");
            return isSuccess;
        }

        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("set_screensaver_timer")
                .setMsgTxt(timeType);

        isSuccess = RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
        return isSuccess;
    }

    /**
     * 修改设备昵称。
     *
     * @param deviceName 需设置的设备昵称
     * @param callback   IUpdateNickNameCallback 回调
     */
    public static void updateNickName(@NonNull String rokiId, @NonNull String deviceName, @NonNull IUpdateNickNameCallback callback) {
        // Two empty checks report through the callback. The name is stored under key nick in
        // basic_info, and the callback is built with the name and the id.
        Logger.i("updateNick is called deviceId=" + rokiId + " nickName=" + deviceName);
        // check params
        if (TextUtils.isEmpty(rokiId)) {
            Logger.e("given deviceId is invalid");
            callback.onUpdateNickNameFailed("miss_argument",
                    String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        if (TextUtils.isEmpty(deviceName)) {
            Logger.i("updateNick nickName is empty");
            callback.onUpdateNickNameFailed("miss_argument",
                    String.format("miss argument： %1$1s", "nick"));
            return;
        }

        String kvMap = new RapiParams.ParamsBuilder
                ().put("nick", deviceName)
                .serialize();

        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", rokiId)
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", kvMap)
                .build();

        RapiClient.getInstance().request(request,
                new UpdateNickNameResponseCallback(callback, deviceName, rokiId));
    }

    /**
     * Reports only whether the message was sent; there is no callback. An empty txt or oldTxt is
     * not checked.
     */
    private static boolean cancelVtWord(@NonNull String deviceId, @NonNull String txt, @NonNull String oldTxt) {
        boolean isSuccess = false;
        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(deviceId)) {
            Logger.e("The parameter is empty, so do nothing.");
            return isSuccess;
        }

        Logger.d("Start to cancel the vt word.");

        // The same JSON template as sendVtWord with action delete. Both text values pass through
        // escapeJson before formatting.
        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgTxt(String.format("{ \"vt_words\": [{ \"action\": \"%1$s\", \"txt\": \"%2$s\", \"py\": \"%3$s\", \"oldTxt\": \"%4$s\"}] }",
                        "delete", escapeJson(txt), escapeJson(oldTxt), ""))
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("custom_config");

        isSuccess = RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
        return isSuccess;
    }

    /**
     * The 0–15 range is a lint annotation only; it is not enforced at runtime. The message goes to
     * the current device from getCurrentDevice.
     */
    public static void changeVolume(@IntRange(from = 0L, to = 15L) int level) {
        if (TextUtils.isEmpty(DeviceManager.getInstance().getCurrentDeviceId())) {
            Logger.w("changeVolumn deviceId is empty");
            return;
        }
        RKDevice currentDevice = DeviceManager.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            Logger.w("changeVolumn current device is null");
            return;
        }
        // Devices where isAlien is true are capped at 8. Example: 12 becomes 8, while 5 is
        // unchanged. Other devices get the level as passed.
        if (currentDevice.isAlien() && level > 8 ) {
            level = 8;
        }
        VolumeBean volumeBean = new VolumeBean();
        volumeBean.setMusic(level);
        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(RKAccountManager.getInstance().getUserId())
                .setTo(currentDevice.getRokiId())
                .setMsgTopic("set_volume")
                .setMsgTxt(JsonHelper.toJson(volumeBean));
        RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
    }

    // ****** 获取指定领域默认技能相关接口 ********

    private static void getDefaultSkill(IGetDefaultSkillCallback callback) {

        // The device type id is required before the device id, and each missing value fails with
        // code "-1". Both go into a gateway JSON body posted asynchronously. The reply is parsed
        // as DomainInfoResponse.
        Logger.d("" + DeviceManager.getInstance().getCurrentDevice());
        String typeId = DeviceManager.getInstance().getCurrentDeviceTypeId();
        if (TextUtils.isEmpty(typeId)) {

            callback.onGetDomainInfoFailed("-1", "device type empty");
            return;
        }

        String deviceId = DeviceManager.getInstance().getCurrentDeviceId();

        if (TextUtils.isEmpty(deviceId)) {
            callback.onGetDomainInfoFailed("-1", "device id empty");
            return;
        }

        String jsonReq = GetwayRequest.newBuilder()
                .addParam("deviceTypeId", typeId)
                .addParam("deviceId", deviceId)
                .build().toJson();

        PostRequest postRequest = HttpEngine.post();
        RKEnvManager.getConfigEnv();
        postRequest.url(ConfigEnv.getDefaultSkillUrl()).setJsonBody(jsonReq).build()
                .enqueue(DomainInfoResponse.class, new DomainInfoHttpCallback(callback));
    }

    /**
     * 设置指定领域的默认skillId
     *
     * @param domain  领域id
     * @param skillId 技能id
     */
    private static void setDefaultSkill(String domain, String skillId, ISetDefaultSkillCallback callback) {

        // A null callback ends the call silently. After that, type id, device id, domain and skill
        // id are each required and fail with code "-1".
        if (callback == null) {
            return;
        }

        String typeId = DeviceManager.getInstance().getCurrentDeviceTypeId();
        if (TextUtils.isEmpty(typeId)) {
            callback.onSetDomainInfoFailed("-1", "device type empty");

            return;
        }

        String deviceId = DeviceManager.getInstance().getCurrentDeviceId();

        if (TextUtils.isEmpty(deviceId)) {
            callback.onSetDomainInfoFailed("-1", "device id empty");
            return;
        }

        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(skillId)) {

            Logger.e("setDefaultSkill domainId=" + domain + " ;skillId=" + skillId + " is invaild");
            callback.onSetDomainInfoFailed("-1", "domainId or skillId empty");

            return;
        }

        // The map holds exactly one domain→skill pair. Example: domain "music" and skill "s1" send
        // defaultSkillMap {"music":"s1"}.
        Map<String, String> map = new HashMap<>();
        map.put(domain, skillId);

        String json = GetwayRequest.newBuilder()
                .addParam("deviceTypeId", typeId)
                .addParam("deviceId", deviceId)
                .addParam("defaultSkillMap", map)
                .build().toJson();

        PostRequest postRequest = HttpEngine.post();
        RKEnvManager.getConfigEnv();
        postRequest.url(ConfigEnv.getSetDefaultSkillUrl()).setJsonBody(json).build()
                .enqueue(GetwayResponse.class, new SetDefaultSkillHttpCallback(callback));
    }
}
