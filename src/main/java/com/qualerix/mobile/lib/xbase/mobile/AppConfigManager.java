/*
 * Holds the app configuration (sidebar entries, internal apps split into media and app lists, and
 * the binder config) and keeps it in step with LocalStorage's config cache and a remote config
 * endpoint. Construction loads the cached lists, or defaults when the cache is empty, then asks
 * for an update. The response flows through AppConfigCallback and AppConfigApplyTask back into
 * config and applyInternalAppList. Getters that find their list empty reload from the cache and
 * request an update. Requests are limited by canRequestConfig to one per two minutes, tracked in
 * lastRequestTime, which the callback also writes.
 */
package com.qualerix.mobile.lib.xbase.mobile;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.media.handler.MediaCloudHandler;
import com.qualerix.mobile.lib.xbase.mobile.bean.AppConfigBean;
import com.qualerix.mobile.lib.xbase.mobile.bean.BinderConfig;
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.mobile.bean.SidebarBean;
import com.qualerix.mobile.lib.xbase.storage.LocalStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class AppConfigManager {

    private static volatile AppConfigManager instance;

    private static final String CONFIG_PATH = "/conf/app_config";

    private static final String CONFIG_VERSION_PARAM = "configVersion";

    private static final String APP_CONFIG_VERSION = "1.3.2";

    /**
     * 2 * 60 * 1000 = 120000 ms, the gap that must be exceeded between two config requests.
     */
    private static final int REQUEST_INTERVAL_MS = 2 * 60 * 1000;

    /**
     * Epoch ms of the last allowed request; it starts at 0, so the first check passes, and
     * AppConfigCallback.onFailed sets it back to 0.
     */
    static AtomicLong lastRequestTime = new AtomicLong();

    /**
     * Written both by this class and by AppConfigApplyTask on a thread-pool thread; this class
     * only ever assigns a new AppConfigBean to it, never null.
     */
    AppConfigBean config = new AppConfigBean();

    /**
     * Media-category internal apps sorted by sequence; replaced only by a non-empty new media
     * list.
     */
    private List<InternalAppBean> mediaAppList = new ArrayList<>();

    /**
     * Internal apps of every other category, sorted by sequence; replaced only when the new list
     * is non-empty.
     */
    private List<InternalAppBean> appList = new ArrayList<>();

    private static final String CATEGORY_MEDIA = "media";

    private static final String CATEGORY_APP = "app";

    /**
     * Codes for the recognised media request versions; NO_VERSION_CODE marks any other version,
     * for which registerMediaHost adds no handler.
     */
    private static final int VERSION_THREE_CODE = 1;

    private static final int NO_VERSION_CODE = -1;

    static AppConfigManager getInstance() {
        if (null == instance) {
            synchronized (AppConfigManager.class) {
                if (null == instance) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    private AppConfigManager() {
        // Because loading happens in the constructor, the first getInstance call reads the cache
        // and may start a network request.
        loadCachedConfig();
    }

    private void loadCachedConfig() {
        List<SidebarBean> sidebarList = LocalStorage.getConfigCache().getSidebarList();
        if (CollectionUtils.isEmpty(sidebarList)) {
            sidebarList = LocalStorage.getConfigCache().getDefaultSidebarList();
        }
        if (null == config) {
            config = new AppConfigBean();
        }
        config.setSidebarList(sidebarList);

        List<InternalAppBean> internalAppBeanList = LocalStorage.getConfigCache().getInternalAppList();
        if (CollectionUtils.isEmpty(internalAppBeanList)) {
            internalAppBeanList = LocalStorage.getConfigCache().getDefaultInternalAppList();
        }
        config.setInternalAppList(internalAppBeanList);
        // Re-saves the loaded list to the cache, splits it into media and app lists, and registers
        // media handlers; an empty list changes nothing.
        applyInternalAppList(internalAppBeanList);
        requestConfigUpdate();
    }


    private void requestConfigUpdate() {
        // A skipped request is not queued; a later caller must ask again once the interval has
        // passed.
        if (!canRequestConfig()) {
            Logger.d("The config Request time too short, so can't do it.");
            return;
        }
        Logger.d("Start to update the config for service.");
        // URL is the environment's config base URL plus /conf/app_config, with configVersion sent
        // as a parameter.
        HttpEngine.newRequest().url(RKEnvManager.getConfigEnv().getConfigBaseUrl() + CONFIG_PATH).param(
                CONFIG_VERSION_PARAM, APP_CONFIG_VERSION).build().enqueue(
                AppConfigBean.class, new AppConfigCallback(
                        this));
    }

    private List<SidebarBean> getLeftMenuList() {
        Logger.i("Get the LeftMenu List.");
        List<SidebarBean> sidebarList = null;
        if (config != null) {
            sidebarList = config.getSidebarList();
        }
        // Falls back to the cached list, not the defaults, so this can still return an empty list
        // when the cache is empty.
        if (CollectionUtils.isEmpty(sidebarList)) {
            sidebarList = LocalStorage.getConfigCache().getSidebarList();
            if (null == config) {
                config = new AppConfigBean();
            }
            config.setSidebarList(sidebarList);
            requestConfigUpdate();
        }
        return sidebarList;
    }

    public final List<InternalAppBean> getMediaList() {
        Logger.i("Get the Media List.");
        // If the cache has no media entries, mediaAppList stays empty and each call tries a
        // request again, subject to canRequestConfig.
        if (CollectionUtils.isEmpty(mediaAppList)) {
            applyInternalAppList(LocalStorage.getConfigCache().getInternalAppList());
            requestConfigUpdate();
        }
        return mediaAppList;
    }

    private List<InternalAppBean> getAppList() {
        Logger.i("Get the Media List.");
        if (CollectionUtils.isEmpty(appList)) {
            applyInternalAppList(LocalStorage.getConfigCache().getInternalAppList());
            requestConfigUpdate();
        }
        return appList;
    }

    private BinderConfig getBinderConfig() {
        return config.getBinderConfig();
    }

    private void applySidebarList(List<SidebarBean> sidebarList) {
        if (!CollectionUtils.isEmpty(sidebarList)) {
            if (!CollectionUtils.isEmpty(sidebarList)) {
                Comparator<SidebarBean> comparator = new SidebarComparator(this);
                Collections.sort(sidebarList, comparator);
            }
            config.setSidebarList(sidebarList);
            LocalStorage.getConfigCache().saveSidebarList(sidebarList);
        }
    }


    /**
     * Saves the list to the cache, stores it in config, then splits it by category: media entries
     * also register an HTTP handler, while app and any unknown category go to the app list. Each
     * non-empty part is sorted by sequence and replaces its field; an empty part keeps the old
     * list, so a list with only media entries leaves the previous appList in place.
     */
    final void applyInternalAppList(List<InternalAppBean> internalAppList) {
        if (!CollectionUtils.isEmpty(internalAppList)) {
            LocalStorage.getConfigCache().saveInternalAppList(internalAppList);
            config.setInternalAppList(internalAppList);
            List<InternalAppBean> newMediaList = new ArrayList<>();
            List<InternalAppBean> newAppList = new ArrayList<>();
            for (InternalAppBean apps : internalAppList) {
                // A switch on a String throws NullPointerException if getCategory returns null.
                switch (apps.getCategory()) {
                    case CATEGORY_MEDIA:
                        registerMediaHost(apps);
                        newMediaList.add(apps);
                        break;
                    case CATEGORY_APP:
                    default:
                        newAppList.add(apps);
                        break;
                }
            }
            if (CollectionUtils.isNotEmpty(newAppList)) {
                if (!CollectionUtils.isEmpty(newAppList)) {
                    Comparator<InternalAppBean> internalAppComparator = new InternalAppComparator(this);
                    Collections.sort(newAppList, internalAppComparator);
                }
                appList = newAppList;
            }

            if (CollectionUtils.isNotEmpty(newMediaList)) {
                if (!CollectionUtils.isEmpty(newMediaList)) {
                    Comparator<InternalAppBean> internalAppComparator = new InternalAppComparator(this);
                    Collections.sort(newMediaList, internalAppComparator);
                }
                mediaAppList = newMediaList;
            }
        }
    }

    /**
     * Registers a MediaCloudHandler for the host and path of the entry's request URL when its
     * request version is 2.0.0 or 3.0.0; other versions are only logged. For example, a URL with
     * host h and path /p at version 3.0.0 maps to code 1 and registers a handler for h and /p. A
     * null request version throws in the string switch.
     */
    private static void registerMediaHost(InternalAppBean appBean) {
        String requestUrl = appBean.getRequestUrl();
        String requestHost = Uri.parse(requestUrl).getHost();
        Logger.i("get media request host: " + requestHost + ", request version: " + appBean.getRequestVersion());
        String requestVersion = appBean.getRequestVersion();
        int versionCode = NO_VERSION_CODE;
        switch (requestVersion) {
            case "2.0.0":
                versionCode = 0;
                break;
            case "3.0.0":
                versionCode = VERSION_THREE_CODE;
                break;
            default:
                break;
        }
        switch (versionCode) {
            case 0:
            case VERSION_THREE_CODE:
                // 注册媒体接口的 handler
                XBaseManager.getInstance().addHttpHandler(new MediaCloudHandler(requestHost, Uri.parse(requestUrl).getPath()));
                break;
            default:
                break;
        }
    }

    /**
     * Synchronized so that two callers cannot both read the old time and both pass; only the
     * caller that passes records its time. Example: with the last request at 1000 and now at
     * 100000, the gap of 99000 is not over 120000, so the result is false; at 122000 the gap of
     * 121000 passes and lastRequestTime becomes 122000.
     */
    private static synchronized boolean canRequestConfig() {
        boolean canConfigRequest = false;
        Long requestTime = System.currentTimeMillis();
        Long preRequestTime = lastRequestTime.get();
        Logger.d("The requestTime: " + requestTime + " ;PreRequestTime: " + preRequestTime);
        if ((requestTime - preRequestTime) > REQUEST_INTERVAL_MS) {

            lastRequestTime.set(requestTime);
            canConfigRequest = true;
        }
        Logger.d("This is can request network?" + "  " + canConfigRequest);
        return canConfigRequest;
    }
}
