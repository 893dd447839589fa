/*
 * A lazily created singleton that records the app id of the current player and resolves app ids to
 * InternalAppBean entries from InternalAppManager's app list. Each lookup scans that list in order
 * and returns the first non-null bean whose native or cloud app id equals the given id. Some
 * lookups also require a matching request domain or data type. An empty id, an empty list or no
 * match yields null. The current id is read and written under lock. release resets the id to an
 * empty string and clears the id-keyed cache.
 */
package com.qualerix.mobile.lib.xbase.media;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.media.helper.MediaVolumeHelper;
import com.qualerix.mobile.lib.xbase.media.http.MediaCloudRequester;
import com.qualerix.mobile.lib.xbase.media.mediacloud.MediaCloudController;
import com.qualerix.mobile.lib.xbase.mobile.InternalAppManager;
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 播放器管理类：记录当前播放器的appId并查找对应的应用配置
 */

public class MediaManager {
    /**
     * Keyed by app id. The static lookups below do not read it; they scan the app list each time.
     */
    private Map<String, InternalAppBean> appBeanCache;//<appId, InternalAppBean>
    private final Object lock = new Object();
    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread sees a
     * partly constructed instance.
     */
    private static volatile MediaManager instance;

    private String currentAppId;

    private MediaManager() {
        appBeanCache = new HashMap<>();
    }

    public static MediaManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }
        return instance;
    }

    private static MediaCloudRequester getPlayerManager() {
        return MediaCloudRequester.getInstance();
    }

    public static MediaCloudController getMediaConfig() {
        return MediaCloudController.getInstance();
    }

    private static MediaVolumeHelper getMediaHelper() {
        return MediaVolumeHelper.getInstance();
    }

    /**
     * Writes take the same lock as getCurrentPlayerAppid, so a reader sees the latest id.
     */
    public final void setCurrentPlayerAppid(String appId) {
        synchronized(lock) {
            Logger.d("updateCurrentPlayerAppid =" + appId);
            this.currentAppId = appId;
        }
    }

    public final String getCurrentPlayerAppid() {
        synchronized(lock) {
            return this.currentAppId;
        }
    }

    /**
     * 当前播放器的infoBean
     */
    public final InternalAppBean getCurrentAppBean() {
        // The id is read once, so the emptiness check and the lookup use the same value even if
        // another thread changes it.
        String id = getCurrentPlayerAppid();

        // After release, the id is "", so this returns null until a new id is set.
        if (!TextUtils.isEmpty(id)) {
            return getAppBeanByAppId(id);
        }
        return null;
    }

    /**
     * For example, id "a1" matches a bean whose native app id is "a1" or whose cloud app id is
     * "a1". When several beans match, the first in list order wins.
     */
    private static InternalAppBean getAppBeanByAppId(String id) {
        if (TextUtils.isEmpty(id)) {
            Logger.e("getAppBean AppId is null");
            return null;
        } else {
            List<InternalAppBean> mediaList = InternalAppManager.getInstance().getAppList();
            if (!CollectionUtils.isEmpty(mediaList)) {
                Iterator<InternalAppBean> iterator = mediaList.iterator();
                while (iterator.hasNext()) {
                    InternalAppBean infoBean = iterator.next();
                    // Null entries in the list are skipped, not treated as errors.
                    if (infoBean != null && (id.equals(infoBean.getNativeAppId()) ||
                            id.equals(infoBean.getCloudAppId()))) {
                        return infoBean;
                    }
                }
            } else {
                // An empty list gives the same null as an id with no match; only the log differs.
                Logger.e("getAppBean config mediaList is empty ");
                return null;
            }
        }
        return null;
    }

    /**
     * Both the id and the domain must be non-empty. The id may match either app id, and the domain
     * must match as well. For example, id "a1" with domain "d" skips a bean with native id "a1"
     * and domain "e".
     */
    private static InternalAppBean getAppBeanByAppIdAndDomain(String id, String requestDomain) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(requestDomain)) {
            Logger.e("getAppBean requestDomain" + " appId " + " is null");
            return null;
        } else {
            Logger.i("getAppBean appId=" + id + " requestDomain=" + requestDomain);
            List<InternalAppBean> mediaList = InternalAppManager.getInstance().getAppList();
            if (!CollectionUtils.isEmpty(mediaList)) {
                Iterator<InternalAppBean> iterator = mediaList.iterator();
                while (iterator.hasNext()) {
                    InternalAppBean infoBean = iterator.next();
                    if (infoBean != null && (id.equals(infoBean.getNativeAppId()) ||
                            id.equals(infoBean.getCloudAppId()))
                            && requestDomain.equals(infoBean.getRequestDomain())
                    ) {
                        return infoBean;
                    }
                }
            } else {
                Logger.e("getAppBean config mediaList is empty ");
                return null;
            }
        }
        return null;
    }

    /**
     * An empty id logs and falls through to the final null. An empty type delegates to the id-only
     * lookup. Otherwise, the bean's data type must also equal type. For example, type "music"
     * skips a bean with a matching id but data type "radio".
     */
    public static InternalAppBean getAppBeanByType(String id, String type) {
        if (TextUtils.isEmpty(id)) {
            Logger.e("getAppBeanByType appid is null");
        } else if (TextUtils.isEmpty(type)) {
            return getAppBeanByAppId(id);
        } else {
            List<InternalAppBean> mediaList = InternalAppManager.getInstance().getAppList();
            if (!CollectionUtils.isEmpty(mediaList)) {
                Iterator<InternalAppBean> iterator = mediaList.iterator();
                while (iterator.hasNext()) {
                    InternalAppBean infoBean = iterator.next();
                    if (infoBean != null && (id.equals(infoBean.getNativeAppId()) ||
                            id.equals(infoBean.getCloudAppId())) && type.equals(infoBean.getDataType())) {
                        return infoBean;
                    }
                }
            } else {
                Logger.e("getAppBean config mediaList is empty ");
                return null;
            }
        }
        return null;
    }

    /**
     * 清空当前播放器appId及缓存
     */
    public final void release() {
        Logger.i("Start to release the media manager.");
        // Setting "" rather than null still makes getCurrentAppBean return null, because
        // TextUtils.isEmpty treats both the same.
        setCurrentPlayerAppid("");
        appBeanCache.clear();
    }

    private void cacheAppBean(String id, InternalAppBean bean) {
        // Empty ids and null beans are never stored, so the cache holds only usable entries.
        if (!TextUtils.isEmpty(id) && bean != null) {
            appBeanCache.put(id, bean);
        }
    }

    private InternalAppBean getCachedAppBean(String id) {
        // An empty id returns null without touching the map.
        return TextUtils.isEmpty(id) ? null : appBeanCache.get(id);
    }

    private void clearCache() {
        appBeanCache.clear();
    }

}
