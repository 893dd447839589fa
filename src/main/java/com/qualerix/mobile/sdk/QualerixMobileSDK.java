/*
 * Entry point of the SDK. init stores the app key, secret and access key in static fields, checks
 * the key and secret, and sets up the XBase library. It then creates the account, device, binder,
 * vui and skill managers and reports success through the callback. Because the managers and
 * credentials are static, other SDK classes such as SDKAccountManager read them directly after
 * init. debug switches the app and config environments and enables debug mode.
 */
package com.qualerix.mobile.sdk;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.AppContextHolder;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.XBaseConfig;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.env.AppEnv;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.sdk.callback.InitCompletedCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

public class QualerixMobileSDK {
    private static QualerixMobileSDK mInstance;
    /**
     * These fields are package-private so the managers in this package can read them directly.
     * They stay null until init runs.
     */
    static String mAccessKey;
    static String mAppKey;
    static String mAppSecret;
    /**
     * The managers stay null until init passes both checks. Reading them before that, or after a
     * failed init, gives null.
     */
    public static SDKAccountManager account;
    public static SDKDeviceManager  device;
    public static SDKBinderManager  binder;
    public static SDKVuiManager     vui;
    public static SDKSkillManager   skill;

    private QualerixMobileSDK() {
    }

    QualerixMobileSDK getInstance() {
        if (mInstance == null) {
            synchronized (QualerixMobileSDK.class) {
                if (mInstance == null) {
                    mInstance = new QualerixMobileSDK();
                }
            }
        }
        return mInstance;
    }

    public static void debug() {
        RKEnvManager.getAppEnv();
        AppEnv.setCurrentEnv("daily");
        RKEnvManager.getConfigEnv();
        ConfigEnv.setCurrentEnv("dev");
        XBaseManager.registerHttpHandlers();
        AppContextHolder.enableDebug();
    }

    /**
     * The three strings are stored before they are checked, so the getters return them even when
     * init fails. accessKey is not checked for emptiness here.
     */
    public static void init(@NonNull Application application, @NonNull String appKey,
                            @NonNull String appSecret, @NonNull String accessKey,
                            @NonNull InitCompletedCallback callback){
        mAppKey = appKey;
        mAppSecret = appSecret;
        mAccessKey = accessKey;

        if(TextUtils.isEmpty(mAppKey)) {
            Logger.e("QualerixMobileSDK init failed appKey is empty");
            callback.onInitFailed("miss_arguments", String.format("miss argument\uff1a %1$1s", "appKey"));
            return;
        }

        if(TextUtils.isEmpty(mAppSecret)){
            callback.onInitFailed("miss_arguments", String.format("miss argument\uff1a %1$1s", "appSecret"));
            return;
        }

        // XBase is set up before any manager is built, because SDKAccountManager's constructor
        // reads the access token and calls XBaseManager.setAppCredentials again. That second call
        // passes the app secret as its second argument.
        initXBaseLibrary(application);

        Logger.d("QualerixMobileSDK init success ");

        Logger.d("QualerixMobileSDK account init success ");
        account = new SDKAccountManager();

        Logger.d("QualerixMobileSDK device init success ");
        device = new SDKDeviceManager();

        Logger.d("QualerixMobileSDK binder init success ");
        binder = new SDKBinderManager();

        Logger.d("QualerixMobileSDK vui init success ");
        vui = new SDKVuiManager();

        Logger.d("QualerixMobileSDK skill init success ");
        skill = new SDKSkillManager();

        SDKUTCenter.sdkInit();

        // Success is reported once XBase is set up and every manager exists.
        callback.onInitSuccess();
    }

    /**
     * Passes XBase a fixed application id, build type and version that do not depend on the host
     * app. It then gives XBase the app key and the access key.
     */
    private static void initXBaseLibrary(Application application) {
        // init - Xbase
        XBaseManager.init(application, new XBaseConfig.Builder()
                .applicationId("com.qualerix.mobile.sdk")
                .flavor("")
                .buildType("release")
                .versionCode(180509016)
                .versionName("1.0.9")
                .build());

        XBaseManager.setAppCredentials(mAppKey, mAccessKey);
    }

    public static String getAppKey(){
        return mAppKey;
    }

    public static String getAppSecret(){
        return mAppSecret;
    }

    public static String getAccessKey(){
        return mAccessKey;
    }
}
