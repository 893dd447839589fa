/*
 * Registers this device for push messages. initPushServices initializes the Alibaba cloud push
 * service and registers it along with the Xiaomi and Huawei channels; a successful Ali
 * registration then leads to setDeviceId and registerPushChannel from a background task. Shared
 * state lives in static atomics: the Ali device id, a registered flag, and a registering flag for
 * the request in flight. registerPushChannel sends the RAPI request only when neither flag is set,
 * an access token exists and the device id is known. unregisterPushChannel clears both flags
 * before its own request, so a register answer arriving afterwards is ignored.
 */
package com.qualerix.mobile.lib.xbase.push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class PushChannel {

    /**
     * Xiaomi push credentials passed to MiPushRegister.register.
     */
    private static final String miPushAppId = "YOUR_MIPUSH_APP_ID";

    private static final String miPushAppKey = "YOUR_MIPUSH_APP_KEY";

    /**
     * Starts as "", and setDeviceId only ever replaces it with a non-empty id.
     */
    static final AtomicReference<String> deviceId = new AtomicReference<>("");

    private static final AtomicBoolean registered = new AtomicBoolean(false);

    /**
     * True from sending a register request until onRegisterResult or unregisterPushChannel clears
     * it.
     */
    private static final AtomicBoolean registering = new AtomicBoolean(false);

    private static final int retryLimit = 7;

    private static volatile PushChannel instance;

    /**
     * 阿里通道DeviceId的更新方法
     *
     * @param id AliCloudDeviceId
     */
    static void setDeviceId(String id) {
        // An empty id is ignored, so a known id is never overwritten with "".
        if (TextUtils.isEmpty(id)) {
            return;
        }

        deviceId.getAndSet(id);
        Logger.i("Set the mobile DeviceID: " + deviceId.get());
    }

    /**
     * 注册状态更新方法
     *
     * @param state 新的PushChannel注册状态
     */
    static void setRegistered(boolean state) {
        registered.getAndSet(state);
        Logger.i("current PushChannel state updated: " + (registered.get() ? "Registered" : "Unregister"));
    }

    private PushChannel() {}

    public static PushChannel getInstance() {
        if (null == instance) {
            synchronized (PushChannel.class) {
                if (null == instance) {
                    instance = new PushChannel();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化阿里的推送消息通道以及逐一注册
     *
     * @param context 注入的上下文对象
     */
    public static void initPushServices(Context context) {

        Logger.i("Start to init AliCloudChannel.");
        PushServiceFactory.init(context);
        final CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();

        // 注册阿里通道
        Logger.i("Start to register the AliCloudChannel.");
        cloudPushService.register(context, new AliCloudRegisterCallback(cloudPushService));

        // 注册小米通道
        Logger.i("Start to register the XiaoMi Push.");
        MiPushRegister.register(context, miPushAppId, miPushAppKey);

        // 注册华为通道
        Logger.i("Start to register the HuaWei Push.");
        HuaWeiRegister.register(context);
    }

    /**
     * 注册应用PushChannel到RAPI的方法
     */
    public final synchronized void registerPushChannel() {

        Logger.d("Start to register the PushChannel to RAPI");

        // Both flags are read under the instance lock, so two concurrent calls cannot both pass
        // and send duplicate requests.
        if (isRegistered() || registering.get()) {
            Logger.w("The PushChannel is Registered or registering, so do nothing.");
            return;
        }

        // An empty access token from RKAccountManager counts as not logged in, and the call
        // returns without sending.
        if (TextUtils.isEmpty(RKAccountManager.getInstance().getAccessToken())) {
            Logger.w("Currently not logged in. so do nothing.");
            return;
        }

        if (TextUtils.isEmpty(getDeviceId())) {
            Logger.w("The Mobile DeviceId is empty. so do nothing.");
            return;
        }

        Logger.i("Start call to register the Push Channel.");
        RKRapiRequest registerRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.server.service.pushmessagegw.registerUserDevice")
                .setAPIVersion("1.0")
                .addStringParams("deviceId", getDeviceId())
                .addStringParams("deviceType", "ANDROID")
                .setPversion("1.0.0")
                .build();

        // Set before sending, so calls made while the request is pending are dropped by the check
        // above.
        registering.set(true);
        RapiClient.getInstance().request(registerRequest, new RegisterResponseCallback(this));
    }

    /**
     * 从RAPI注销应用PushChannel的方法
     */
    public final synchronized void unregisterPushChannel() {

        // Clearing registering first makes onRegisterResult ignore any register answer still on
        // its way.
        registering.set(false);
        if (!isRegistered()) {
            Logger.w("The PushChannel is UnRegistered, so do nothing.");
            return;
        }

        // The flag is cleared before the request, so the state reads unregistered whatever the
        // server replies.
        setRegistered(false);
        Logger.i("Start call to unRegister the Push Channel.");
        RKRapiRequest unregisterRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.server.service.pushmessagegw.unRegisterUserDevice")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .build();
        RapiClient.getInstance().request(unregisterRequest, new UnregisterResponseCallback(this));
    }

    /**
     * 注册请求的结果, 注销后才到达的结果被忽略
     *
     * @param succeed 注册是否成功
     */
    final synchronized void onRegisterResult(boolean succeed) {
        // getAndSet both clears the flag and reports whether a request was still pending. If an
        // unregister came in between, it returns false, so even a successful answer leaves the
        // channel unregistered. A failure just clears the flag, which allows a new attempt.
        if (registering.getAndSet(false) && succeed) {
            setRegistered(true);
        }
    }

    /**
     * 判断当前PushChannel的注册状态
     *
     * @return false: 未注册; true: 已注册;
     */
    private static boolean isRegistered() {
        Logger.i("current PushChannel state: " + (registered.get() ? "Registered" : "Unregister"));
        return registered.get();
    }

    /**
     * 获取缓存的阿里推送通道DeviceId
     *
     * @return 缓存的阿里注册deviceId, 没有时返回空字符串
     */
    private static String getDeviceId() {
        Logger.i("Get the mobile DeviceID: " + deviceId.get());
        // Turns null into "", so callers always get a non-null string.
        return TextUtils.isEmpty(deviceId.get()) ? "" : deviceId.get();
    }
}
