/*
 * Sends media playback commands for the current internal app over two channels: a native command
 * sender and signed HTTP posts to a cloud service. Which channel is used depends on whether the
 * app bean has a native app id, a cloud app id, or both, and both may fire for one bean. Each
 * control method reads the current bean from MediaManager and logs and returns if it is null.
 * Cloud calls use the bean's request URL and domain, and some also send the current playback
 * offset from MediaEventHelper. getPlayInfo sends one "playing_info" post per cloud app, and
 * playMediaList trims the list to a window around the chosen index before sending it.
 */
package com.qualerix.mobile.lib.xbase.media.mediacloud;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaSeekToData;
import com.qualerix.mobile.lib.entity.bean.media.v3.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.media.MediaCloudRequestHelper;
import com.qualerix.mobile.lib.xbase.media.MediaManager;
import com.qualerix.mobile.lib.xbase.media.callback.ISeekToCallback;
import com.qualerix.mobile.lib.xbase.media.helper.MediaEventHelper;
import com.qualerix.mobile.lib.xbase.mobile.InternalAppManager;
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaCloudController {

    /**
     * Volatile so that a thread reading a non-null value in getInstance's unsynchronized check
     * sees a fully constructed object.
     */
    private volatile static MediaCloudController instance = null;


    private MediaCloudController() {
    }


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating one.
     */
    public static MediaCloudController getInstance() {
        if (instance == null) {
            synchronized (MediaCloudController.class) {
                if (instance == null) {
                    instance = new MediaCloudController();
                }
            }
        }
        return instance;
    }

    /**
     * requestPlayInfo runs on every path: after each early return check and after the loop. The
     * native side is asked even when no cloud request is sent.
     */
    public static void getPlayInfo() {
        // One helper instance is fetched here and shared by every PlayInfoCallback created in the
        // loop below.
        MediaCloudHelper rkCloudHelper = MediaCloudHelper.getInstance();
        Logger.i("RkCloudHelper  getPlayInfo is called ..");

        // Without a signed-in user no cloud request is attempted, but the native side is still
        // asked for play info.
        if (TextUtils.isEmpty(RKAccountManager.getInstance().getUserId())) {
            Logger.e("RkCloudHelper  getPlayInfo userId is empty ");
            NlpCommandSender.getInstance().requestPlayInfo();
            return;
        }
        String currentDeviceId = DeviceManager.getInstance().getCurrentDeviceId();
        if (TextUtils.isEmpty(currentDeviceId)) {
            Logger.e("RkCloudHelper  getPlayInfo currentDeviceId is empty ");
            NlpCommandSender.getInstance().requestPlayInfo();
            return;
        }

        // Keeps only apps that have a cloud app id. If the app list is empty, cloudAppList stays
        // null rather than becoming an empty list.
        List<InternalAppBean> mediaLis = InternalAppManager.getInstance().getAppList();
        List<InternalAppBean> cloudAppList = null;
        if (CollectionUtils.isEmpty(mediaLis)) {
            Logger.e("getOnlyCloudAppList mediaLis is empty do nothing");
        } else {
            cloudAppList = new ArrayList<>();
            for (InternalAppBean bean : mediaLis) {
                String appId = bean.getCloudAppId();
                if (!TextUtils.isEmpty(appId)) {
                    cloudAppList.add(bean);
                }
            }
        }

        if (CollectionUtils.isEmpty(cloudAppList)) {
            Logger.e("getPlayInfo cloudAppList is empty do nothing");
            NlpCommandSender.getInstance().requestPlayInfo();
            return;
        }

        Logger.d("cloudAppList size=" + cloudAppList.size());
        // Each bean is handled on its own, and a bad one is skipped without stopping the rest. For
        // example, three cloud apps where one lacks a domain produce two requests.
        for (InternalAppBean bean : cloudAppList) {
            if (bean == null) {
                continue;
            }

            String requestUrl = bean.getRequestUrl();
            if (TextUtils.isEmpty(requestUrl)) {
                Logger.e("cloudApp getPlayInfo requestUrl is empty continue");
                continue;
            }
            String requestDomain = bean.getRequestDomain();
            if (TextUtils.isEmpty(requestDomain)) {
                Logger.e("cloudApp getPlayInfo requestDomain is empty continue");
                continue;
            }

            // Built per app because the domain differs between apps. The request is signed after
            // build and then serialized as the JSON body.
            MediaCloudRequestHelper requestHelper = new MediaCloudRequestHelper.Builder()
                    .setIntent("playing_info")
                    .setDomain(requestDomain)
                    .addMediaParams()
                    .build()
                    .sign();
            String data = requestHelper.toJsonStr();
            String requestVersion = bean.getRequestVersion();
            // Only version "3.0.0" sends a request. Any other version is logged and gets no
            // request.
            switch (requestVersion) {
                case "3.0.0":
                    // The cloud app id becomes the callback's tag, so each response is handled
                    // with the identity of the app that sent it.
                    String tag = bean.getCloudAppId();
                    HttpEngine.post().url(requestUrl)
                            .addBody("version", "3.0.0")
                            .setJsonBody(data)
                            .build()
                            .execute(MediaEventTemplate.class,
                                    new PlayInfoCallback(rkCloudHelper, tag)
                            );
                    break;
                default:
                    Logger.e("getPlayInfo no such requestVersion=" + bean.getRequestVersion());
                    break;
            }
        }

        NlpCommandSender.getInstance().requestPlayInfo();
    }

    /**
     * The native and cloud commands are independent, so a bean with both ids pauses on both
     * channels. The cloud pause also carries the current playback offset.
     */
    private static void pause() {
        InternalAppBean bean = MediaManager.getInstance().getCurrentAppBean();
        if (bean == null) {
            Logger.e("media pause appBean is null ");
            return;
        }
        String nativeAppId = bean.getNativeAppId();
        if (!TextUtils.isEmpty(nativeAppId)) {
            NlpCommandSender.getInstance().pause(nativeAppId);
        }
        String cloudAppId = bean.getCloudAppId();
        if (!TextUtils.isEmpty(cloudAppId)) {
            MediaCloudHelper.getInstance().pause(bean.getRequestUrl(), bean.getRequestDomain(), MediaEventHelper.getInstance().getCurrentOffset());
        }
    }

    /**
     * Mirrors pause: native resume if a native id exists, and cloud resume with the current offset
     * if a cloud id exists.
     */
    private static void resume() {
        InternalAppBean bean = MediaManager.getInstance().getCurrentAppBean();
        if (bean == null) {
            Logger.e("media resume appBean is null ");
            return;
        }
        String nativeAppId = bean.getNativeAppId();
        if (!TextUtils.isEmpty(nativeAppId)) {
            NlpCommandSender.getInstance().resume(nativeAppId);
        }
        String cloudAppId = bean.getCloudAppId();
        if (!TextUtils.isEmpty(cloudAppId)) {
            MediaCloudHelper.getInstance().resume(bean.getRequestUrl(), bean.getRequestDomain(), MediaEventHelper.getInstance().getCurrentOffset());
        }
    }

    /**
     * Only the cloud channel is used here; no native seek command is sent. The callback is never
     * invoked when the bean is null or has no cloud id. Offset and duration go in the business
     * params, and the version sent is always "3.0.0", whatever the bean's request version.
     */
    public static void seekTo(int offset, int total, ISeekToCallback callback) {
        InternalAppBean bean = MediaManager.getInstance().getCurrentAppBean();
        if (bean == null) {
            Logger.e("media seekTo appBean is null ");
            return;
        }

        String cloudAppId = bean.getCloudAppId();
        if (!TextUtils.isEmpty(cloudAppId)) {
            MediaCloudHelper rkCloudHelper = MediaCloudHelper.getInstance();
            String requestUrl = bean.getRequestUrl();
            String requestDomain = bean.getRequestDomain();

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("offset", offset);
            hashMap.put("duration", total);
            String data = new MediaCloudRequestHelper.Builder()
                    .setIntent("seek_to")
                    .setDomain(requestDomain)
                    .setBusinessParams(hashMap)
                    .addMediaParams()
                    .build()
                    .sign()
                    .toJsonStr();
            HttpEngine.post().url(requestUrl)
                    .addBody("version", "3.0.0")
                    .setJsonBody(data)
                    .build()
                    .execute(MediaSeekToData.class, new SeekToCallback(rkCloudHelper, callback));
        }
    }


    /**
     * The callback is handed only to the cloud call, so an app with only a native id never has it
     * invoked.
     */
    private static void playNext(HttpCallback<RCBaseBean> callback) {
        InternalAppBean bean = MediaManager.getInstance().getCurrentAppBean();
        if (bean == null) {
            Logger.e("media resume appBean is null ");
            return;
        }
        String nativeAppId = bean.getNativeAppId();
        String cloudAppId = bean.getCloudAppId();
        if (!TextUtils.isEmpty(nativeAppId)) {
            NlpCommandSender.getInstance().next(nativeAppId);
        }
        if (!TextUtils.isEmpty(cloudAppId)) {
            MediaCloudHelper.getInstance().playNext(bean.getRequestUrl(), bean.getRequestDomain(), MediaEventHelper.getInstance().getCurrentOffset(), callback);
        }

    }

    /**
     * Same routing as playNext: the native previous command and the cloud call run independently,
     * and only the cloud call receives the callback.
     */
    private static void playPrevious(HttpCallback<RCBaseBean> callback) {
        InternalAppBean bean = MediaManager.getInstance().getCurrentAppBean();
        if (bean == null) {
            Logger.e("playPrevious appBean is null");
            return;
        }
        String nativeAppId = bean.getNativeAppId();
        if (!TextUtils.isEmpty(nativeAppId)) {
            NlpCommandSender.getInstance().previous(nativeAppId);
        }
        String cloudAppId = bean.getCloudAppId();
        if (!TextUtils.isEmpty(cloudAppId)) {
            MediaCloudHelper.getInstance().playPrevious(bean.getRequestUrl(), bean.getRequestDomain(), MediaEventHelper.getInstance().getCurrentOffset(), callback);
        }
    }

    /**
     * Sends the loop command to the native side and startLoop to the cloud side for the current
     * app. No offset is passed.
     */
    private static void stop() {
        InternalAppBean bean = MediaManager.getInstance().getCurrentAppBean();
        if (bean == null) {
            Logger.e("playPrevious appBean is null");
            return;
        }

        String nativeAppId = bean.getNativeAppId();
        if (!TextUtils.isEmpty(nativeAppId)) {
            NlpCommandSender.getInstance().loop(nativeAppId);
        }
        String cloudAppId = bean.getCloudAppId();
        if (!TextUtils.isEmpty(cloudAppId)) {
            MediaCloudHelper.getInstance().startLoop(bean.getRequestUrl(), bean.getRequestDomain());
        }
    }

    /**
     * Undoes the loop set by stop on each channel the bean supports. Like stop, it sends no
     * offset.
     */
    private static void cancelLoop() {
        InternalAppBean bean = MediaManager.getInstance().getCurrentAppBean();
        if (bean == null) {
            Logger.e("cancelLoop appBean is null");
            return;
        }
        if (!TextUtils.isEmpty(bean.getNativeAppId())) {
            NlpCommandSender.getInstance().cancelLoop(bean.getNativeAppId());
        }
        if (!TextUtils.isEmpty(bean.getCloudAppId())) {
            MediaCloudHelper.getInstance().cancelLoop(bean.getRequestUrl(), bean.getRequestDomain());
        }
    }

    /**
     * The native like is sent before the cloud checks, so it goes out even when the cloud step is
     * skipped. The cloud like needs a cloud id, a current media item and version "3.0.0"; other
     * versions are silently ignored.
     */
    private static void like() {
        InternalAppBean bean = MediaManager.getInstance().getCurrentAppBean();
        if (bean == null) {
            Logger.e("like appBean is null");
            return;
        }
        String nativeAppId = bean.getNativeAppId();
        if (!TextUtils.isEmpty(nativeAppId)) {
            NlpCommandSender.getInstance().like(nativeAppId);
        }

        String cloudAppId = bean.getCloudAppId();
        MediaItem mediaItem = MediaEventHelper.getInstance().getCurrentItem();
        if (TextUtils.isEmpty(cloudAppId) || mediaItem == null) {
            Logger.e("like cloudAppId is null or mediaItem is null");
            return;
        }
        switch (bean.getRequestVersion()) {
            case "3.0.0":
                MediaCloudHelper.getInstance().like(bean.getRequestUrl(), bean.getRequestDomain(), mediaItem);
                break;
            default:
                break;
        }
    }

    /**
     * Same pattern as like: native first, then the cloud cancel only with a cloud id, a current
     * item and version "3.0.0".
     */
    private static void cancelLike() {
        InternalAppBean bean = MediaManager.getInstance().getCurrentAppBean();
        if (bean == null) {
            Logger.e("cancelLike appBean is null");
            return;
        }
        String nativeAppId = bean.getNativeAppId();
        if (!TextUtils.isEmpty(nativeAppId)) {
            NlpCommandSender.getInstance().cancelLike(nativeAppId);
        }

        String cloudAppId = bean.getCloudAppId();
        MediaItem mediaItem = MediaEventHelper.getInstance().getCurrentItem();
        if (TextUtils.isEmpty(cloudAppId) || mediaItem == null) {
            Logger.e("cancelLike cloudAppId is null or mediaItem is null");
            return;
        }
        switch (bean.getRequestVersion()) {
            case "3.0.0":
                MediaCloudHelper.getInstance().cancelLike(bean.getRequestUrl(), bean.getRequestDomain(), mediaItem);
                break;
            default:
                break;
        }
    }

    /**
     * Same pattern as like, but sends dislike on both channels.
     */
    private static void disLike() {
        InternalAppBean bean = MediaManager.getInstance().getCurrentAppBean();
        if (bean == null) {
            Logger.e("disLikeTrack appBean is null");
            return;
        }

        String nativeAppId = bean.getNativeAppId();
        if (!TextUtils.isEmpty(nativeAppId)) {
            NlpCommandSender.getInstance().dislike(nativeAppId);
        }

        String cloudAppId = bean.getCloudAppId();
        MediaItem mediaItem = MediaEventHelper.getInstance().getCurrentItem();
        if (TextUtils.isEmpty(cloudAppId) || mediaItem == null) {
            Logger.e("like cloudAppId is null or mediaItem is null");
            return;
        }
        switch (bean.getRequestVersion()) {
            case "3.0.0":
                MediaCloudHelper.getInstance().dislike(bean.getRequestUrl(), bean.getRequestDomain(), mediaItem);
                break;
            default:
                break;
        }
    }


    /**
     * The bean's own URL, domain and data type address the cloud request, while appId, dataType
     * and requestUrl are passed along as separate values. The index sent is the item's position
     * inside the trimmed window, not in the full list.
     */
    public static void playMediaList(InternalAppBean bean, String appId, String dataType, final String requestUrl, int index, List<MediaItem> mediaItems, HttpCallback<RCBaseBean> callback) {

        List<MediaItem> subMediaItems = subList(mediaItems, index);

        // An empty result means the list was empty or the index was out of range. It is the only
        // path that reports failure through the callback.
        if (CollectionUtils.isEmpty(subMediaItems)) {
            Logger.e("RKMediaCompatControl playMediaV3 subMediaItems error ");
            callback.onFailed("-1", "index or items invalid");
            return;
        }
        // This cannot go out of range, because a non-empty window means subList already checked
        // the index.
        MediaItem mediaItem = mediaItems.get(index);
        String nativeAppId = bean.getNativeAppId();
        if (!TextUtils.isEmpty(nativeAppId)) {
            NlpCommandSender.getInstance().sendPlayByRemoteV3(
                    nativeAppId,
                    subMediaItems.indexOf(mediaItem),
                    subMediaItems);
        }
        String cloudAppId = bean.getCloudAppId();
        if (!TextUtils.isEmpty(cloudAppId)) {
            MediaCloudHelper.getInstance().playMedia(
                    bean.getRequestUrl(), // url
                    bean.getRequestDomain(), // domain
                    bean.getDataType(), // data_type
                    appId,
                    dataType,
                    requestUrl,
                    subMediaItems.indexOf(mediaItem),
                    subMediaItems,
                    callback
            );
        }
    }

    // Returns up to 20 items on each side of the given index, or null if the index is out of range
    private static <T> List<T> subList(List<T> list, int index) {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        List<T> tList = null;
        if (index >= 0 && index <= list.size() - 1) {
            // The start is clamped at 0. Example: index 5 gives -15, which becomes 0.
            int start = index - 20;
            start = start >= 0 ? start : 0;
            // The end is exclusive, hence the +1, and is clamped to the list size. Example: 100
            // items at index 50 gives the range 30 to 71, which is 41 items with the chosen item
            // at position 20. At index 5 the range is 0 to 26 and the position stays 5.
            int end = index + 20 + 1;
            end = (end > list.size() ? list.size() : end);
            // List.subList returns a view backed by the caller's list, not a copy.
            tList = list.subList(
                    //开始
                    start,
                    //结束
                    end
            );
        } else {
            Logger.e("RKMediaCompatControl subTrackList index is illegal");
        }
        return tList;
    }

}
