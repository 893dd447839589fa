/*
 * Front end for device operations. It mostly delegates to DeviceManager, often after logging an
 * event to SDKUTCenter, and converts between SDKDevice and RKDevice where needed. Pinging an
 * offline device stores its callback in pingCallbackMap and a PingTimeoutTask Future in futureMap,
 * both keyed by device id, and then sends the device a message. An EventDeviceStatus or
 * EventErrorCode for that id cancels the timeout and answers the callback, and the timeout reports
 * a failure if it fires first. The constructor registers the instance on the default EventBus so
 * these events reach it.
 */
package com.qualerix.mobile.sdk;

import android.support.annotation.NonNull;

import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.BasicInfo;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventErrorCode;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.device.callback.IGetLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IPingDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.callback.IGetDeviceListCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SDKDeviceManager {

    /**
     * Ping timeout in seconds, used with TimeUnit.SECONDS when PingTimeoutTask is scheduled.
     */
    private static final int TIMEOUT = 20;

    /**
     * 设备初始昵称前缀, 默认为空
     */
    public static String initDeviceNickPrefix = "";

    /**
     * Pending ping callbacks keyed by device id; a new ping for the same id replaces the stored
     * callback.
     */
    Map<String, IPingDeviceCallback> pingCallbackMap = new HashMap<>();
    /**
     * Timeout Futures keyed by device id, so that a status or error event can cancel the matching
     * PingTimeoutTask.
     */
    Map<String, Future> futureMap = new HashMap<>();

    SDKDeviceManager() {
        // The isRegistered check keeps the same object from being registered twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取设备列表
     */
    public final void getDeviceList(@NonNull IGetDeviceListCallback callback) {
        // The SDK callback is wrapped in DeviceListCallbackMapper, which converts the RKDevice
        // results and turns an empty list into a failure.
        DeviceManager.getInstance().fetchDeviceList(new DeviceListCallbackMapper(this, callback));
        SDKUTCenter.deviceList();
    }

    /**
     * 获取设备基础信息
     */
    public final BasicInfo getBasicInfo(@NonNull String deviceId) {
        SDKUTCenter.deviceBaseInfo(deviceId);
        // The SDKUTCenter event is logged before the lookup, and DeviceManager's result is
        // returned as is.
        return DeviceManager.getInstance().getBasicInfo(deviceId);
    }

    /**
     * 获取设备位置信息
     */
    public final void getLocation(@NonNull String deviceId, @NonNull IGetLocationCallback callBack) {
        SDKUTCenter.deviceLocation(deviceId);
        DeviceManager.getInstance().fetchLocation(deviceId, callBack);
    }

    /**
     * 更新设备位置信息
     */
    public final void updateLocation(@NonNull String deviceId, @NonNull RKDeviceLocation location, @NonNull IUpdateLocationCallback callback) {
        DeviceManager.getInstance().updateLocation(deviceId, location, callback);
    }

    /**
     * 更新设备昵称
     */
    public final void updateNick(@NonNull String deviceId, @NonNull String nickName, @NonNull IUpdateNickNameCallback callback) {
        DeviceManager.getInstance().updateNickName(deviceId, nickName, callback);
        SDKUTCenter.deviceUpdateNick(deviceId);
    }

    /**
     * 设置设备默认昵称前缀
     */
    public final void setInitDeviceNickPrefix(@NonNull String nickPrefix) {
        Logger.d("SDKDeviceManager setDefaultDeviceNickPrefix nickPrefix = " + nickPrefix);
        initDeviceNickPrefix = nickPrefix;
    }

    /**
     * 获取设备系统版本更新状态
     */
    public final boolean getVersionInfo(@NonNull String deviceId) {
        SDKUTCenter.deviceVersion(deviceId);
        return DeviceManager.getInstance().requestVersionInfo(deviceId);
    }

    /**
     *  设备系统版本升级
     */
    public final boolean startSystemUpdate(@NonNull String deviceId){
        SDKUTCenter.deviceUpdate(deviceId);
        return DeviceManager.getInstance().startSystemUpdate(deviceId);
    }

    /**
     * 解绑指定设备
     * @param deviceId 设备ID
     * @param unbindDeviceCallback 解绑设备回调
     */
    public final void unbindDevice(@NonNull String deviceId, @NonNull IUnbindDeviceCallback unbindDeviceCallback) {
        SDKUTCenter.deviceUnbind(deviceId);
        DeviceManager.getInstance().unbindDevice(deviceId, unbindDeviceCallback);
    }

    /**
     * 设置当前设备
     */
    public final void setCurrentDevice(@NonNull SDKDevice sdkDevice){
        DeviceManager.getInstance().selectDevice(SDKDevice.sdkDeviceMappingToRKDevice(sdkDevice));
    }

    /**
     * 获取当前设备
     */
    public final SDKDevice getCurrentDevice(){
        // Converts the RKDevice that DeviceManager holds as current into an SDKDevice for the
        // caller.
        return SDKDevice.rkDeviceMappingToSDKDevice(DeviceManager.getInstance().getCurrentDevice());
    }

    /**
     * 通过设备ID获取设备
     */
    public final SDKDevice getDevice(@NonNull String deviceId){
        return SDKDevice.rkDeviceMappingToSDKDevice(DeviceManager.getInstance().getDeviceById(deviceId));
    }

    /**
     * 设备重置
     */
    public final boolean resetDevice(@NonNull String deviceId){
        SDKUTCenter.deviceReset(deviceId);
        return DeviceManager.getInstance().resetDevice(deviceId);
    }

    /**
     * Ping 设备, 离线时等待状态事件或超时.
     */
    public final void pingDevice(SDKDevice device, IPingDeviceCallback pingCallback){
        // A null device fails at once, with an empty device id and code "-1", before anything is
        // stored or sent.
        if(device == null){
            pingCallback.onFailed("", "-1", "SDKDevice is null");
            return;
        }
        // An online device is answered at once as a success; no message is sent and no timeout is
        // scheduled.
        if(device.isOnline()){
            pingCallback.onSuccess(device.getDeviceId(), true);
            return;
        }
        // The callback and the timeout are stored before the message goes out, so a status or
        // error event that arrives quickly still finds them.
        pingCallbackMap.put(device.getDeviceId(), pingCallback);
        startTimeoutTask(device.getDeviceId());
        DeviceManager.getInstance().sendDeviceMessage(SDKDevice.sdkDeviceMappingToRKDevice(device));
    }

    private void startTimeoutTask(String deviceId) {
        // With TIMEOUT at 20, the task runs 20 seconds after the ping unless an event handler
        // passes this Future to ThreadPool.cancel first.
        Future future = ThreadPool.getInstance().schedule(new PingTimeoutTask(this, deviceId), TIMEOUT, TimeUnit.SECONDS);
        futureMap.put(deviceId, future);
    }

    @Subscribe
    public final void onPingDeviceSuccessEvent(EventDeviceStatus deviceStatusEvent){
        String deviceId = deviceStatusEvent.getDeviceId();
        // The cancel is skipped only when no device has a pending timeout; otherwise get returns
        // null for a device without one, and that null is passed to cancel.
        if(futureMap != null && futureMap.size() > 0){
            ThreadPool.getInstance().cancel(futureMap.get(deviceId));
            futureMap.remove(deviceStatusEvent.getDeviceId());
        }
        // Status events may arrive for any device, and only ids with a stored callback get
        // onSuccess with the event's online flag. A device that reports offline therefore
        // completes its ping through onSuccess with false.
        IPingDeviceCallback callback = pingCallbackMap.get(deviceId);
        if(callback != null){
            callback.onSuccess(deviceId, deviceStatusEvent.isOnline());
            pingCallbackMap.remove(deviceId);
        }

    }

    @Subscribe
    public final void onPingDeviceErrorEvent(EventErrorCode errorCodeEvent){
        String deviceId = errorCodeEvent.getDeviceId();
        // The timeout for the device is cancelled and removed before the callback is looked up;
        // for a device with no pending ping, both get calls return null.
        ThreadPool.getInstance().cancel(futureMap.get(deviceId));
        futureMap.remove(deviceId);
        IPingDeviceCallback callback = pingCallbackMap.get(deviceId);
        if(callback != null){
            // The error code and message come straight from the event, and the callback is removed
            // only after it has been called.
            callback.onFailed(deviceId, errorCodeEvent.getErrorCode(), errorCodeEvent.getErrorMsg());
            pingCallbackMap.remove(deviceId);
        }
    }

}
