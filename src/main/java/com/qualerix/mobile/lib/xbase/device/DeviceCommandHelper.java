/*
 * Static helpers that act on a device in three ways. Some send server requests through RapiClient,
 * and a response callback reports to the caller and may update the cache. Others send
 * remote-channel messages straight to the device. The rest change the cached RKDevice held by
 * DeviceManager. The sender of every message is the RKAccountManager user id, and the volume
 * commands target DeviceManager's current device. Each method checks its ids first and returns
 * early, or reports miss_argument to the callback, when an id is empty.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.bean.device.VolumeBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ForwardMessage;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.callback.IGetLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.rapi.RapiParams;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

final class DeviceCommandHelper {

    /**
     * This is the fixed content that startSystemUpdate forwards to the device to begin an upgrade.
     */
    private static final String START_SYS_UPGRADE_CONTENT = "{\"intent\":\"start_sys_upgrade\"}";

    /**
     * Stores the location on the cached device only. A null or empty deviceId, or a null location,
     * is ignored. A device that is not in the cache is only logged. DeviceLocationCallback calls
     * this after every successful fetch.
     */
    static void updateCachedLocation(String deviceId, RKDeviceLocation location) {
        if (TextUtils.isEmpty(deviceId) || location == null) {
            Logger.w("updateLocationForCacheDevice deviceId or location is empty do nothing");
            return;
        }

        RKDevice existDevice = DeviceManager.getInstance().getCachedDevice(deviceId);
        if (existDevice == null) {
            Logger.w("Can't find the device by the deviceId: " + deviceId);
        } else {
            Logger.d("location has been updated for device: " + deviceId);
            existDevice.setLocation(location);
        }
    }

    /**
     * Keeps the new location in the cached device and tells the device over the remote channel
     * (topic "location", the location as JSON text).
     */
    static boolean sendLocationToSelf(String deviceId, RKDeviceLocation location) {
        // The cache is updated first. That call does its own checks and returns silently on bad
        // input. The same checks are then repeated here, so that false is returned instead of
        // sending a message with no target or no body.
        updateCachedLocation(deviceId, location);
        if (TextUtils.isEmpty(deviceId) || location == null) {
            return false;
        }
        // The message body is the location serialized as JSON under the "location" topic. Unlike
        // the reset messages, no time stamp is set here.
        RCMsgPBWrap.RCMsgPB.Builder pb = RCMsgPBWrap.RCMsgPB.newBuilder()
            .setFrom(RKAccountManager.getInstance().getUserId())
            .setTo(deviceId)
            .setMsgTopic("location")
            .setMsgTxt(JsonHelper.toJson(location));
        return RemoteChannelManager.getInstance().sendRCMsg(pb);
    }

    /**
     * 获取设备的位置信息
     *
     * @param deviceId
     * @param callback
     */
    @SuppressWarnings("unchecked")
    private static void getLocation(final String deviceId, final @NonNull IGetLocationCallback callback) {
        // An empty deviceId fails at once with the argument name "rokiId", because the server API
        // calls the device id rokiId.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("given deviceId is invalid");
            callback.onGetLocationFailed(
                    "miss_argument",String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        // This reads the LOCATION namespace of the device's stored info. DeviceLocationCallback
        // parses the result and updates the cache.
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.getRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .addStringParams("namespace", "LOCATION")
                .build();
        RapiClient.getInstance().request(request, new DeviceLocationCallback(deviceId, callback));
    }

    /**
     * Reset the device specified by the device id
     *
     * @param deviceId
     * @return
     */
    private static boolean resetDevice(String deviceId) {
        // The method returns true only when both the user id and the deviceId are present and
        // sendRCMsg reports success.
        String userId = RKAccountManager.getInstance().getUserId();
        boolean isReset = false;
        if (TextUtils.isEmpty(userId)) {
            Logger.e( "resetDevice userName  is null");
        } else {
            if (TextUtils.isEmpty(deviceId)) {
                Logger.e( "resetDevice deviceId is null ");
            } else {

                // The reset is signalled by the reset_settings topic alone. The message has no
                // text, only a time stamp.
                RCMsgPBWrap.RCMsgPB.Builder pb = RCMsgPBWrap.RCMsgPB.newBuilder()
                    .setFrom(userId)
                    .setTo(deviceId)
                    .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                    .setMsgTopic("reset_settings");
                isReset = RemoteChannelManager.getInstance().sendRCMsg(pb);
            }
        }
        return isReset;
    }

    /**
     * 解绑设备
     *
     * @param deviceId
     * @param callback
     */
    @SuppressWarnings("unchecked")
    private static void unbindDevice(final String deviceId, final @NonNull IUnbindDeviceCallback callback) {
        // An empty deviceId is reported to the callback and no unbind request is sent.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e( "given deviceId is invalid");
            callback.onUnbindDeviceFailed(
                    "miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.unbind")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .build();
        // UnbindDeviceResponseCallback receives the deviceId so that it can relate the reply to
        // this device.
        RapiClient.getInstance().request(request, new UnbindDeviceResponseCallback(deviceId, callback));
    }

    /**
     * 更新设备在线名
     *
     * @param deviceId
     * @param nickname
     * @param callback
     */
    private static void updateNickName(final @NonNull String deviceId, @NonNull final String nickname, final @NonNull IUpdateNickNameCallback callback) {
        // The call is logged before validation, so empty arguments still appear in the log.
        Logger.i("updateNick is called deviceId=" + deviceId + " nickName=" + nickname);
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e( "given deviceId is invalid");
            callback.onUpdateNickNameFailed("miss_argument", String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        // An empty nickname is rejected with the argument name "nick", which matches the key
        // stored below.
        if (TextUtils.isEmpty(nickname)) {
            Logger.i( "updateNick nickName is empty");
            callback.onUpdateNickNameFailed("miss_argument", String.format("miss argument： %1$1s", "nick"));
            return;
        }

        // The kvMap holds the single key "nick", which is stored in the basic_info namespace.
        RapiParams.ParamsBuilder streamBuilder = new RapiParams.ParamsBuilder();
        String update = streamBuilder.put("nick", nickname)
                .serialize();
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", update)
                .build();
        // The nickname and deviceId are passed on so that the response handler can act on this
        // device's new nickname.
        RapiClient.getInstance().request(request, new UpdateNickNameResponseCallback(callback, nickname, deviceId));
    }

    private static void updateLocation(final @NonNull String deviceId, final @NonNull RKDeviceLocation deviceLocation, final @NonNull IUpdateLocationCallback callback) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e( "given deviceId is invalid");
            callback.onUpdateLocationFailed(
                    "miss_argument",String.format("miss argument： %1$1s", "rokiId"));
            return;
        }

        if (deviceLocation == null) {
            Logger.i( "updateLocationSync deviceId or location is empty");
            callback.onUpdateLocationFailed(
                    "miss_argument", String.format("miss argument： %1$1s", "locationJSON"));
            return;
        }

        // The seven address fields are always passed as the location gives them, even when they
        // are empty.
        RapiParams.ParamsBuilder builder = new RapiParams.ParamsBuilder()
                .put("country", deviceLocation.getCountry())
                .put("province", deviceLocation.getProvince())
                .put("city", deviceLocation.getCity())
                .put("route",deviceLocation.getRoute())
                .put("street",deviceLocation.getStreet())
                .put("postalCode", deviceLocation.getPostalCode())
                .put("district",deviceLocation.getDistrict());
        // Longitude and latitude are added only when they are non-empty. A location without
        // coordinates is therefore sent with just the address fields.
        if (!TextUtils.isEmpty(deviceLocation.getLongitude())) {
            builder.put("longitude",deviceLocation.getLongitude());
        }
        if (!TextUtils.isEmpty(deviceLocation.getLatitude())) {
            builder.put("latitude",deviceLocation.getLatitude());
        }
        // The request puts the serialized fields into locationJSON, sends them to
        // updateLocationManual and tags them with the LOCATION namespace.
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.server.service.location.updateLocationManual")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("rokiId", deviceId)
                .addStringParams("locationJSON",builder.serialize())
                .addStringParams("namespace", "LOCATION")
                .build();

        RapiClient.getInstance().request(request, new UpdateLocationResponseCallback(callback, deviceLocation, deviceId));
    }

    private static void getVolume() {
        // This uses the current device rather than a given id. If no device is current, nothing is
        // sent.
        String deviceId = DeviceManager.getInstance().getCurrentDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e( "getVolume deviceId is empty");
            return;
        }
        // The get_volume message has no text, and its send result is discarded.
        RCMsgPBWrap.RCMsgPB.Builder pb = RCMsgPBWrap.RCMsgPB.newBuilder()
            .setFrom(RKAccountManager.getInstance().getUserId())
            .setTo(DeviceManager.getInstance().getCurrentDeviceId())
            .setMsgTopic("get_volume");
        RemoteChannelManager.getInstance().sendRCMsg(pb);
    }

    private static void changeVolume(@IntRange(from = 0, to = 15) int volume) {
        String deviceId = DeviceManager.getInstance().getCurrentDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            Logger.w("changeVolumn deviceId is empty");
            return;
        }
        RKDevice currentDevice = DeviceManager.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            Logger.w("changeVolumn current device is null");
            return;
        }

        // Alien devices are capped at volume 8
        int vol;
        // For example, 12 on an Alien device becomes 8, while 5 stays 5.
        if (currentDevice.isAlien() && volume > 8) {
            vol = 8;
        } else {
            vol = volume;
        }
        // The level is sent as the music field of VolumeBean JSON to the current device's rokiId
        // under the set_volume topic.
        VolumeBean volumeBean = new VolumeBean();
        volumeBean.setMusic(vol);
        RCMsgPBWrap.RCMsgPB.Builder pb = RCMsgPBWrap.RCMsgPB.newBuilder()
            .setFrom(RKAccountManager.getInstance().getUserId())
            .setTo(currentDevice.getRokiId())
            .setMsgTopic("set_volume")
            .setMsgTxt(JsonHelper.toJson(volumeBean));
        RemoteChannelManager.getInstance().sendRCMsg(pb);
    }

    /**
     * 获取版本信息
     * @param deviceId
     * @return
     */
    private static boolean getVersionInfo(String deviceId) {
        // This returns false for an empty deviceId. Otherwise it returns the result of sending a
        // text-less sys_update_available message.
        boolean issExecute = false;
        if (TextUtils.isEmpty(deviceId)) {
            Logger.i( "getVersionInfo deviceId is empty");
            return issExecute;
        }
        RCMsgPBWrap.RCMsgPB.Builder pb = RCMsgPBWrap.RCMsgPB.newBuilder()
            .setFrom(RKAccountManager.getInstance().getUserId())
            .setTo(deviceId)
            .setMsgTopic("sys_update_available");
        issExecute = RemoteChannelManager.getInstance().sendRCMsg(pb);
        return issExecute;
    }

    /**
     * 启动系统升级
     * @param deviceId
     * @return
     */
    private static boolean startSystemUpdate(String deviceId) {
        // The upgrade is started with a forwarded message through sendForward, not a plain
        // remote-channel message. Both its domain and its getInfos are set to the upgrade domain.
        boolean isUpdate = false;
        if (TextUtils.isEmpty(deviceId)) {
            Logger.i( "startSystemUpdate deviceId is empty");
        } else {
            ForwardMessage startUpgrade = new ForwardMessage<>();
            startUpgrade.setFrom(RKAccountManager.getInstance().getUserId());
            startUpgrade.setTo(deviceId);
            startUpgrade.setDomain("com.qualerix.system.upgrade");
            startUpgrade.setContent(START_SYS_UPGRADE_CONTENT);
            startUpgrade.setGetInfos("com.qualerix.system.upgrade");
            isUpdate = RemoteChannelManager.getInstance().sendForward(startUpgrade);
        }
        return isUpdate;
    }

    /**
     * The checks and the cache update match updateCachedLocation: empty input is ignored, and a
     * device missing from the cache is only logged.
     */
    private static void updateLocationForCacheDevice(String deviceId, RKDeviceLocation location) {
        if (TextUtils.isEmpty(deviceId) || location == null) {
            Logger.w("updateLocationForCacheDevice deviceId or location is empty do nothing");
            return;
        }

        RKDevice existDevice = DeviceManager.getInstance().getCachedDevice(deviceId);
        if (existDevice == null) {
            Logger.w("Can't find the device by the deviceId: " + deviceId);
        } else {
            Logger.d("location has been updated for device: " + deviceId);
            existDevice.setLocation(location);
        }
    }

    /**
     * There is no empty-id check, so an unknown or empty id just logs that the device is missing.
     * The log shows the old nickname because it runs before the setter.
     */
    private static void updateCachedNick(String deviceId, String nickName) {
        RKDevice existDevice = DeviceManager.getInstance().getCachedDevice(deviceId);
        if (existDevice == null) {
            Logger.w("Can't find the device by the deviceId: " + deviceId);
        } else {
            Logger.d("basic info has been updated for device: " + deviceId
                    + " nickName=" + existDevice.getQualerixNick());
            existDevice.setQualerixNick(nickName);
        }
    }

    /**
     * The behaviour matches updateCachedNick: the cached nickname is replaced only if the device
     * is cached, and the previous value is logged.
     */
    private static void updateCachedNickname(String deviceId, String nickname) {
        RKDevice existDevice = DeviceManager.getInstance().getCachedDevice(deviceId);
        if (existDevice == null) {
            Logger.w("Can't find the device by the deviceId: " + deviceId);
        } else {
            Logger.d("basic info has been updated for device: " + deviceId
                    + " nickName=" + existDevice.getQualerixNick());
            existDevice.setQualerixNick(nickname);
        }
    }
}
