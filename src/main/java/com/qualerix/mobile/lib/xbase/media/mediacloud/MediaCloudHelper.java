/*
 * Builds signed JSON requests for cloud media apps and posts each one with a "version" header of
 * "3.0.0". Most actions put their business parameters in a map, and buildRequestJson turns intent,
 * domain and parameters into the signed body through MediaCloudRequestHelper.Builder. Each action
 * then picks a response class and callback: RCBaseBean with ActionCallback or the caller's
 * callback, MediaControlsData with MediaControlsCallback, PlayInfoData with PlayInfoCallback2,
 * MediaSeekToData with SeekToCallback, or MediaEventTemplate with PlayInfoCallback. The instance
 * keeps no per-request state, and the three play methods are static.
 */
package com.qualerix.mobile.lib.xbase.media.mediacloud;

import android.support.annotation.IntRange;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaTextPair;
import com.qualerix.mobile.lib.entity.bean.media.cloud.PlayInfoData;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaControlsData;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaSeekToData;
import com.qualerix.mobile.lib.entity.bean.media.v3.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.media.MediaCloudRequestHelper;
import com.qualerix.mobile.lib.xbase.media.callback.ISeekToCallback;
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.mobile.InternalAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * definition: 媒体云接口处理类
 */

public class MediaCloudHelper {

    /**
     * It must be volatile for the double-checked locking below, so another thread never sees a
     * reference to a partly constructed helper.
     */
    private volatile static MediaCloudHelper instance = null;

    /**
     * The first check avoids locking once the instance exists; the second, inside the lock, stops
     * two racing threads from each creating one.
     */
    public static MediaCloudHelper getInstance() {
        if (instance == null) {
            synchronized (MediaCloudHelper.class) {
                if (instance == null) {
                    instance = new MediaCloudHelper();
                }
            }
        }
        return instance;
    }

    private MediaCloudHelper() {

    }

    /**
     * 向所有云端媒体应用请求 PlayInfo 信息
     */
    private void requestPlayInfo() {
        Logger.i("RkCloudHelper  getPlayInfo is called ..");
        // Both the user id and the current device id must be present before any app is asked;
        // either one missing ends the call with only a log line.
        if (TextUtils.isEmpty(RKAccountManager.getInstance().getUserId())) {
            Logger.e("RkCloudHelper  getPlayInfo userId is empty ");
            return;
        }
        if (TextUtils.isEmpty(DeviceManager.getInstance().getCurrentDeviceId())) {
            Logger.e("RkCloudHelper  getPlayInfo currentDeviceId is empty ");
            return;
        }
        // The list stays null when the app list is empty and is then stopped by the same emptiness
        // check as a list with no cloud apps.
        List<InternalAppBean> internalAppBeanList = null;
        List<InternalAppBean> appBeanList = InternalAppManager.getInstance().getAppList();
        if (CollectionUtils.isEmpty(appBeanList)) {
            Logger.e("getOnlyCloudAppList mediaLis is empty do nothing");
        } else {
            internalAppBeanList = new ArrayList<>();
            for (InternalAppBean appBean : appBeanList) {
                // Only apps with a non-empty cloud app id are kept, matching the filter in
                // filterCloudApps.
                if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
                    internalAppBeanList.add(appBean);
                }
            }
        }
        if (CollectionUtils.isEmpty(internalAppBeanList)) {
            Logger.e("getPlayInfo cloudAppList is empty do nothing");
            return;
        }
        Logger.d("cloudAppList size=" + internalAppBeanList.size());
        for (InternalAppBean internalAppBean : internalAppBeanList) {
            // A bad entry is skipped instead of ending the loop, so one misconfigured app does not
            // block the others.
            if (internalAppBean == null) {
                //不存在云端应用信息
                continue;
            }
            String requestUrl = internalAppBean.getRequestUrl();
            if (TextUtils.isEmpty(requestUrl)) {
                Logger.e("cloudApp getPlayInfo requestUrl is empty continue");
                continue;
            }
            String requestDomain = internalAppBean.getRequestDomain();
            if (TextUtils.isEmpty(requestDomain)) {
                Logger.e("cloudApp getPlayInfo requestDomain is empty continue");
                continue;
            }
            // The playing_info body carries no business parameters, only the intent, the domain
            // and the media parameters the builder adds.
            String sign = new MediaCloudRequestHelper.Builder()
                    .setIntent("playing_info")
                    .setDomain(requestDomain)
                    .addMediaParams()
                    .build()
                    .sign()
                    .toJsonStr();
            // Only version "3.0.0" is requested; any other version is logged and that app is
            // skipped.
            switch (internalAppBean.getRequestVersion()) {
                case "3.0.0":
                    // The cloud app id travels with PlayInfoCallback, so the posted play event
                    // names the app it came from.
                    String cloudAppId = internalAppBean.getCloudAppId();
                    HttpEngine.post().url(requestUrl)
                            .header("version", "3.0.0")
                            .setJsonBody(sign)
                            .build()
                            .execute(MediaEventTemplate.class, new PlayInfoCallback(this, cloudAppId));
                    break;
                default:
                    Logger.e("getPlayInfo no such requestVersion=" + internalAppBean.getRequestVersion());
                    break;
            }
        }
    }

    /**
     * 根据云端应用信息请求播放信息
     *
     * @param internalAppBean 应用信息
     */
    private void requestPlayInfoForApp(InternalAppBean internalAppBean) {
        // This is the loop body of requestPlayInfo for a single app, returning where the loop
        // would continue; it skips the user and device checks.
        if (internalAppBean == null) {
            return;
        }
        String requestUrl = internalAppBean.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("cloudApp getPlayInfo requestUrl is empty continue");
            return;
        }
        String requestDomain = internalAppBean.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("cloudApp getPlayInfo requestDomain is empty continue");
            return;
        }
        String sign = new MediaCloudRequestHelper.Builder()
                .setIntent("playing_info")
                .setDomain(requestDomain)
                .addMediaParams()
                .build()
                .sign()
                .toJsonStr();
        switch (internalAppBean.getRequestVersion()) {
            case "3.0.0":
                String cloudAppId = internalAppBean.getCloudAppId();
                HttpEngine.post().url(requestUrl)
                        .header("version", "3.0.0")
                        .setJsonBody(sign)
                        .build()
                        .execute(MediaEventTemplate.class, new PlayInfoCallback(this, cloudAppId));
                break;
            default:
                Logger.e("getPlayInfo no such requestVersion=" + internalAppBean.getRequestVersion());
                break;
        }
    }

    /**
     * It posts an already signed body the same way as the playing_info request, with its result
     * handled by PlayInfoCallback for the given app.
     */
    private void postJson(String cloudAppId, String url, String sign) {
        HttpEngine.post()
                .url(url)
                .header("version", "3.0.0")
                .setJsonBody(sign)
                .build()
                .execute(MediaEventTemplate.class, new PlayInfoCallback(this, cloudAppId));
    }

    /**
     * 播放指定类型的内容
     *
     * @param requestUrl 请求地址
     * @param requestDomain 请求域名
     * @param dataType item type.
     * @param groupId 分组 id, optional.
     * @param id 播放 id, optional.
     * @param extend 拓展信息, optional.
     * @param index 播放序号
     * @param mediaAssociation 媒体联想
     * @param callback 数据回调
     */
    public static void playMedia(String requestUrl, String requestDomain, String dataType, String groupId, String id
            , String extend, int index, List<MediaItem> mediaAssociation, HttpCallback<RCBaseBean> callback) {
        Logger.d("PlayMedia V3 groupId=" + groupId + " groupId=" + groupId
                + " id" + id + " index =" + index);
        // Optional values are added only when non-empty, and index is always sent; for example,
        // groupId "g1", an empty id, index 2 and no association give {groupId: "g1", index: 2}.
        HashMap<String, Object> businessParams = new HashMap<>();
        if (!TextUtils.isEmpty(groupId)) {
            businessParams.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(id)) {
            businessParams.put("id", id);
        }
        businessParams.put("index", index);
        if (CollectionUtils.isNotEmpty(mediaAssociation)) {
            businessParams.put("items", mediaAssociation);
        }
        if (!TextUtils.isEmpty(dataType)) {
            businessParams.put("dataType", dataType);
        }
        if (!TextUtils.isEmpty(extend)) {
            businessParams.put("extend", extend);
        }
        // With an empty URL or domain this is an empty string, and the post below is built with it
        // anyway.
        String sign = buildRequestJson(requestUrl, requestDomain, "play", businessParams);
        // Only the three static play methods ask for callbackOnMainThread and hand the RCBaseBean
        // result straight to the caller's callback.
        HttpEngine.post()
                .url(requestUrl)
                .setJsonBody(sign).header("version", "3.0.0")
                .callbackOnMainThread().build()
                .execute(RCBaseBean.class, callback);
    }

    /**
     * 切换到下一首播放
     *
     * @param requestUrl  请求地址
     * @param requestDomain 请求域名
     * @param duration 播放时长
     * @param callback 回调
     */
    public static void playNext(String requestUrl, String requestDomain, int duration, HttpCallback<RCBaseBean> callback) {
        HashMap<String, Object> businessParams = new HashMap<>();
        // The duration argument is sent under the key "offset", as in previous, pause, resume and
        // stop.
        businessParams.put("offset", duration);
        String sign = buildRequestJson(requestUrl, requestDomain, "next", businessParams);
        HttpEngine.post()
                .url(requestUrl)
                .setJsonBody(sign).header("version", "3.0.0")
                .callbackOnMainThread().build()
                .execute(RCBaseBean.class, callback);
    }

    /**
     * 切换到上一首播放
     *
     * @param requestUrl 请求地址
     * @param requestDomain 请求域名
     * @param duration 播放时长
     * @param callback 回调
     */
    public static void playPrevious(String requestUrl, String requestDomain, int duration, HttpCallback<RCBaseBean> callback) {
        HashMap<String, Object> businessParams = new HashMap<>();
        businessParams.put("offset", duration);
        String sign = buildRequestJson(requestUrl, requestDomain, "previous", businessParams);
        HttpEngine.post()
                .url(requestUrl)
                .setJsonBody(sign).header("version", "3.0.0")
                .callbackOnMainThread().build()
                .execute(RCBaseBean.class, callback);
    }

    /**
     * 暂停播放
     *
     * @param requestUrl  请求地址
     * @param requestDomain 请求域名
     * @param duration 播放时长
     */
    public final void pause(String requestUrl, String requestDomain, @IntRange(from = 0) int duration) {
        HashMap<String, Object> businessParams = new HashMap<>();
        // The result of a pause goes to ActionCallback and is only logged, so the caller gets no
        // outcome.
        businessParams.put("offset", duration);
        sendRequest(requestUrl, requestDomain, "pause", businessParams);
    }

    /**
     * 恢复播放
     *
     * @param requestUrl  请求地址
     * @param requestDomain 请求域名
     * @param duration 播放时长
     */
    public final void resume(String requestUrl, String requestDomain, @IntRange(from = 0) int duration) {
        HashMap<String, Object> businessParams = new HashMap<>();
        businessParams.put("offset", duration);
        sendRequest(requestUrl, requestDomain, "resume", businessParams);
    }

    /**
     * 跳到指定播放位置
     *
     * @param requestUrl 请求地址
     * @param requestDomain 请求域名
     * @param duration 跳转位置
     * @param totalDuration 播放总时长
     * @param callback 回调
     */
    private void seekTo(String requestUrl, String requestDomain, @IntRange(from = 0) int duration, @IntRange(from = 0) int totalDuration, ISeekToCallback callback) {
        // Here "offset" is the seek target and "duration" is the total length, for example offset
        // 30 and duration 240.
        HashMap<String, Object> businessParams = new HashMap<>();
        businessParams.put("offset", duration);
        businessParams.put("duration", totalDuration);
        // The body is built directly instead of through buildRequestJson, so an empty URL or
        // domain is not checked or logged here.
        String sign = new MediaCloudRequestHelper.Builder()
                .setIntent("seek_to")
                .setDomain(requestDomain)
                .setBusinessParams(businessParams)
                .addMediaParams()
                .build()
                .sign()
                .toJsonStr();
        // SeekToCallback turns the HTTP result into an ISeekToCallback result and treats a
        // response without an offset as a failure.
        HttpEngine.post()
                .url(requestUrl)
                .header("version", "3.0.0")
                .setJsonBody(sign)
                .build()
                .execute(MediaSeekToData.class, new SeekToCallback(this, callback));
    }

    /**
     * 停止播放
     *
     * @param requestUrl 请求地址
     * @param requestDomain 请求域名
     * @param duration 播放时长
     */
    private void stop(String requestUrl, String requestDomain, @IntRange(from = 0) int duration) {
        HashMap<String, Object> businessParams = new HashMap<>();
        businessParams.put("offset", duration);
        sendRequest(requestUrl, requestDomain, "stop", businessParams);
    }

    /**
     * 设置当前播放循环开
     *
     * @param requestUrl  请求地址
     * @param requestDomain 请求域名
     */
    public final void startLoop(String requestUrl, String requestDomain) {
        // An empty map is sent, so the request carries only the intent, the domain and the
        // builder's media parameters; the reply is parsed as PlayInfoData.
        HashMap<String, Object> businessParams = new HashMap<>();
        sendPlayInfoRequest(requestUrl, requestDomain, "loop", businessParams);
    }

    /**
     * 取消当前播放循环
     *
     * @param requestUrl  请求地址
     * @param requestDomain 请求域名
     */
    public final void cancelLoop(String requestUrl, String requestDomain) {
        HashMap<String, Object> businessParams = new HashMap<>();
        sendPlayInfoRequest(requestUrl, requestDomain, "cancel_loop", businessParams);
    }

    /**
     * 喜欢当前播放
     *
     * @param requestUrl  请求地址
     * @param requestDomain 请求域名
     * @param item 媒体信息
     */
    public final void like(String requestUrl, String requestDomain, MediaItem item) {
        // The item must be non-null, since buildItemParams reads it without a check.
        HashMap<String, Object> businessParams = buildItemParams(item);
        // The item is also handed to MediaControlsCallback along with the reply.
        sendControl(requestUrl, requestDomain, "like", item, businessParams);
    }

    /**
     * 取消喜欢当前播放
     *
     * @param requestUrl  请求地址
     * @param requestDomain 请求域名
     * @param item 媒体信息
     */
    public final void cancelLike(String requestUrl, String requestDomain, MediaItem item) {
        HashMap<String, Object> businessParams = buildItemParams(item);
        sendControl(requestUrl, requestDomain, "cancel_like", item, businessParams);
    }

    /**
     * 不喜欢当前播放
     *
     * @param requestUrl  请求地址
     * @param requestDomain 请求域名
     * @param item 媒体信息
     */
    public final void dislike(String requestUrl, String requestDomain, MediaItem item) {
        // buildTrackParams returns null for a null item, or when no id or third-party value is
        // found; that null map is passed on to the builder.
        HashMap<String, Object> businessParams = buildTrackParams(item);
        sendPlayInfoRequest(requestUrl, requestDomain, "dislike", businessParams);
    }

    /**
     * 发起请求
     *
     * @param requestUrl  请求地址
     * @param requestDomain 请求域名
     * @param intent 请求意图名称
     * @param businessParams 请求业务参数
     */
    private void sendRequest(String requestUrl, String requestDomain, String intent, HashMap<String, Object> businessParams) {
        // The intent doubles as the log tag in ActionCallback, so log lines name the action that
        // was sent.
        String sign = buildRequestJson(requestUrl, requestDomain, intent, businessParams);
        HttpEngine.post()
                .url(requestUrl)
                .setJsonBody(sign)
                .header("version", "3.0.0")
                .build()
                .execute(RCBaseBean.class, new ActionCallback(this, intent));
    }

    private static String buildRequestJson(String requestUrl, String requestDomain, String intent, HashMap<String, Object> businessParams) {
        // An empty string is returned instead of null when the URL or domain is missing; the error
        // is logged with the intent name.
        String sign = "";
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e(intent + "do request requestUrl empty");
            return sign;
        }
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e(intent + "do request requestDomain is empty");
            return sign;
        }
        // Each step feeds the next: intent and domain, then business parameters, then the
        // builder's media parameters, and finally build, sign and serialize to JSON.
        sign = new MediaCloudRequestHelper.Builder()
                .setIntent(intent)
                .setDomain(requestDomain)
                .setBusinessParams(businessParams)
                .addMediaParams()
                .build()
                .sign()
                .toJsonStr();
        return sign;
    }

    /**
     * 发起控制相关请求
     *
     * @param requestUrl 请求地址
     * @param requestDomain 请求域名
     * @param intent 意图名称
     * @param item 媒体信息
     * @param businessParams 业务参数
     */
    private void sendControl(String requestUrl, String requestDomain, String intent, MediaItem item, HashMap<String, Object> businessParams) {
        // It is like sendRequest, except that the reply is parsed as MediaControlsData and passed
        // with the item to MediaControlsCallback.
        String sign = buildRequestJson(requestUrl, requestDomain, intent, businessParams);
        HttpEngine.post()
                .url(requestUrl)
                .header("version", "3.0.0")
                .setJsonBody(sign)
                .build()
                .execute(MediaControlsData.class, new MediaControlsCallback(this, item));
    }

    /**
     * 发送获取播放状态信息
     *
     * @param requestUrl 请求地址
     * @param requestDomain 请求域名
     * @param intent 意图名称
     * @param businessParams 业务参数
     */
    private void sendPlayInfoRequest(String requestUrl, String requestDomain, String intent, HashMap<String, Object> businessParams) {
        // The intent is given to PlayInfoCallback2, so loop, cancel_loop and dislike replies can
        // be told apart there.
        String sign = buildRequestJson(requestUrl, requestDomain, intent, businessParams);
        HttpEngine.post()
                .url(requestUrl)
                .header("version", "3.0.0")
                .setJsonBody(sign)
                .build()
                .execute(PlayInfoData.class, new PlayInfoCallback2(this, intent));
    }

    /**
     * It returns null for an empty input and otherwise a new list, which may be empty; for
     * example, apps with cloud ids "c1" and "" give a list holding only the first.
     */
    private static List<InternalAppBean> filterCloudApps(List<InternalAppBean> appList) {
        List<InternalAppBean> cloudList = null;
        if (CollectionUtils.isEmpty(appList)) {
            Logger.e("getOnlyCloudAppList mediaLis is empty do nothing");
        } else {
            cloudList = new ArrayList<>();
            for (InternalAppBean appBean : appList) {
                if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
                    cloudList.add(appBean);
                }
            }
        }
        return cloudList;
    }

    /**
     * The id and extend values are each added only when non-empty, so an item with neither gives
     * an empty map, not null.
     */
    private static HashMap<String, Object> buildItemParams(MediaItem item) {
        HashMap<String, Object> businessParams = new HashMap<>();
        String id = item.getId();
        if (!TextUtils.isEmpty(id)) {
            businessParams.put("id", id);
        }
        String extend = item.getExtend();
        if (!TextUtils.isEmpty(extend)) {
            businessParams.put("extend", extend);
        }
        return businessParams;
    }

    private static HashMap<String, Object> buildTrackParams(MediaItem item) {
        // Null is returned for a null item or an item with nothing to identify it, so callers must
        // accept a null map.
        HashMap<String, Object> businessParams = null;
        if (item == null) {
            return businessParams;
        }
        String id = item.getId();
        String thirdPartyId = "";
        String thirdPartySrc = "";
        String extend = item.getExtend();
        if (!TextUtils.isEmpty(extend)) {
            // The extend value is read as a MediaTextPair: first becomes thirdPartyId and second
            // becomes thirdPartySrc; if parsing yields null, both stay empty.
            MediaTextPair textPair = JsonHelper.fromJson(extend, MediaTextPair.class);
            if (textPair != null) {
                thirdPartyId = textPair.getFirst();
                thirdPartySrc = textPair.getSecond();
            }
        }
        // The item is skipped only when all three values are empty; for example, an empty id with
        // extend giving ("x1", "") still produces {thirdPartyId: "x1"}.
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(thirdPartyId) && TextUtils.isEmpty(thirdPartySrc)) {
            Logger.d("checkTrackParam  trackId or thirdPartyId  or thirdPartySrc is null do nothing");
            return businessParams;
        }
        businessParams = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            // The item id is sent under the key "trackId", unlike buildItemParams, which uses
            // "id".
            businessParams.put("trackId", id);
        }
        if (!TextUtils.isEmpty(thirdPartyId)) {
            businessParams.put("thirdPartyId", thirdPartyId);
        }
        if (!TextUtils.isEmpty(thirdPartySrc)) {
            businessParams.put("thirdPartySrc", thirdPartySrc);
        }
        return businessParams;
    }
}
