/*
 * Process-wide entry point that sets the library up and tears it down. init stores the application
 * and config, then enables debug in AppContextHolder if the config asks for it, and initializes
 * AppContextHolder. It then sets up the HTTP engine with its logging interceptor and handlers,
 * fills the logger ignore list and common params, and starts push services. release disconnects
 * channels and releases each manager. The package and version getters read config and fall back to
 * XBaseBuildConfig, so init must run first; config is null until then and they throw
 * NullPointerException.
 */
package com.qualerix.mobile.lib.xbase;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.AppContextHolder;
import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.util.AppUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.account.http.AccountHttpHandler;
import com.qualerix.mobile.lib.xbase.common.CommonParams;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.getway.request.AuthHeaderRequest;
import com.qualerix.mobile.lib.xbase.homebase.HomeBaseManager;
import com.qualerix.mobile.lib.xbase.homebase.session.SessionHttpHandler;
import com.qualerix.mobile.lib.xbase.media.MediaManager;
import com.qualerix.mobile.lib.xbase.mobile.http.MobileHttpHandler;
import com.qualerix.mobile.lib.xbase.push.PushChannel;
import com.qualerix.mobile.lib.xbase.rapi.response.RapiResponseHandler;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;
import com.qualerix.mobile.lib.xbase.scene.SceneManager;
import com.qualerix.mobile.lib.xbase.ut.NetLogInterceptor;
import com.qualerix.mobile.lib.xbase.ut_umen.UTUmenDelegate;
import com.qualerix.mobile.lib.xbase.ut_umen.UTUmenTracker;

import java.lang.ref.WeakReference;

/**
 * The XBase module manager
 * <p>
 * Notes: Start to use XBaseManager on application's on create method
 * </p>
 */

public class XBaseManager {
    /**
     * volatile makes the instance written inside the lock visible to threads reading it outside
     * the lock in getInstance.
     */
    private static volatile XBaseManager instance = null;
    /**
     * Held weakly; getApplication refills it from AppUtils when it was never set or has been
     * cleared.
     */
    private WeakReference<Application> application;
    /**
     * Static and separate from init; stays null until setAppCredentials is called.
     */
    private static String appKey;
    private static String appSecret;

    private XBaseConfig config;

    public static XBaseManager getInstance() {
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both saw null from creating two instances.
        if (instance == null) {
            synchronized (XBaseManager.class) {
                if (instance == null) {
                    instance = new XBaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call repeats the whole sequence, replacing application and config and adding the
     * interceptor and handlers to HttpEngine again.
     */
    public static void init(Application application, XBaseConfig config) {
        Logger.d("Start to init the XBase lib.");
        getInstance().application = new WeakReference<Application>(application);
        getInstance().config = config;

        // A null config throws here, so init needs a non-null config.
        if (getInstance().config.isDebug()) {
            AppContextHolder.enableDebug();
        }

        // Debug is enabled before this call, so it is already on while AppContextHolder
        // initializes.
        AppContextHolder.init(application);

        // init Http here
        initHttp();

        // Init Logger ignore classes
        addIgnoreClasses();

        CommonParams.init();
        // Concatenating with "" turns whatever getRomType returns into its string form.
        CommonParams.put("systemRoomTypeName", "" + SystemUtils.getRomType());
        PushChannel.initPushServices(application);
    }

    public static void setAppCredentials(@NonNull String appKey, @NonNull String appSecret) {
        XBaseManager.appKey = appKey;
        XBaseManager.appSecret = appSecret;
    }

    private static void initHttp() {
        Logger.d("Start to init the Http lib.");
        // The engine is initialized before the interceptor and handlers are added to it.
        HttpEngine.init();
        HttpEngine.addInterceptor(new NetLogInterceptor());
        registerHttpHandlers();
    }

    public static void registerHttpHandlers() {
        // Each call adds five new handler instances, so calling this after init registers another
        // set.
        HttpEngine.addHandler(new MobileHttpHandler());
        HttpEngine.addHandler(new AccountHttpHandler());
        HttpEngine.addHandler(new RapiResponseHandler());
        HttpEngine.addHandler(new SessionHttpHandler());
        HttpEngine.addHandler(new AuthHeaderRequest());
    }

    public static void addHttpHandler(@NonNull BaseHttpHandler interceptor) {
        HttpEngine.addHandler(interceptor);
    }

    private static void initUmeng(UTUmenDelegate delegate) {
        UTUmenTracker.setDelegate(delegate);
    }

    private static void addIgnoreClasses() {
        // imageload
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.imageload.ImageLoadBuilder");
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.imageload.BitmapMemoryCacheSupplier");
        // json
        Logger.addIgnoreClazz("com.qualerix.mobile.lib.base.json.JSONHelper");
        Logger.addIgnoreClazz("com.qualerix.mobile.lib.entity.BaseBean");
        // TimeUtils
        Logger.addIgnoreClazz("com.qualerix.mobile.lib.base.util.TimeUtils");
        // ConfigFileHelper
        Logger.addIgnoreClazz("com.qualerix.mobile.lib.xbase.storage.ConfigFileHelper");
        Logger.addIgnoreClazz("com.qualerix.mobile.lib.xbase.storage.CardHelper");
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.recyclerview.adapter.BaseRVAdapter");
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.recyclerview.adapter.SectionList");
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.recyclerview.item.BaseHead");
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.mvp.BaseStatusView");
        // IconView
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.widget.IconTextView");
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.widget.TitleBar");
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.widget.BottomBar");
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.widget.SwitchDeviceView");
        // ManagerCallBacks
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.manager.RKActivityManagerCallbacks");
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.updater.UpdaterService");
        Logger.addIgnoreClazz("com.qualerix.mobile.appbase.widget.banner.CommonBannerAdapter");
        Logger.addIgnoreClazz("com.qualerix.mobile.lib.xbase.media.v3.activity.MediaPlayV3Activity");
    }

    private static void refresh() {
        Logger.d("Start to refresh XBase.");
    }

    public static void release() {
        Logger.d("Start to release XBase resource.");
        // Channels are disconnected and push unregistered before the managers are released. The
        // stored config, application and credentials are kept, so the getters still work
        // afterwards.
        RemoteChannelManager.getInstance().disconnect();
        PushChannel.getInstance().unregisterPushChannel();
        RKAccountManager.getInstance().release();
        DeviceManager.getInstance().release();
        HomeBaseManager.getInstance().release();
        MediaManager.getInstance().release();
        SceneManager.getInstance().release();
    }

    private boolean isDebugEnabled() {
        return config.isDebug();
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public final String getPackageName() {
        // A null or empty applicationId falls back to XBaseBuildConfig.APPLICATION_ID.
        return !TextUtils.isEmpty(config.getApplicationId()) ? config.getApplicationId() :
                XBaseBuildConfig.APPLICATION_ID;
    }

    private int getVersionCode() {
        // Any value of 0 or below counts as unset, for example the default 0 gives 180426015.
        return config.getVersionCode() > 0 ? config.getVersionCode() :
                XBaseBuildConfig.VERSION_CODE;
    }

    private String getVersionName() {
        return !TextUtils.isEmpty(config.getVersionName()) ? config.getVersionName() :
                XBaseBuildConfig.VERSION_NAME;
    }

    public final String getFullVersion() {
        // Repeats the fallbacks inline as name-code: version name "2.1" with code 0 gives
        // "2.1-180426015", and nothing set gives "3.3.0-180426015".
        return new StringBuilder()
                .append(!TextUtils.isEmpty(config.getVersionName()) ? config.getVersionName() :
                        XBaseBuildConfig.VERSION_NAME)
                .append("-")
                .append(config.getVersionCode() > 0 ? config.getVersionCode() :
                        XBaseBuildConfig.VERSION_CODE)
                .toString();
    }

    private String getFlavor() {
        return config.getFlavor();
    }

    private String getBuildType() {
        return config.getBuildType();
    }

    public final Application getApplication() {
        // Rebuilds the reference when it was never set or its Application was collected, so the
        // result depends on AppUtils in that case.
        if (application == null || application.get() == null) {
            application = new WeakReference<>(AppUtils.getApplicationContext());
        }
        return application.get();
    }
}
