/*
 * Builds signed JSON requests for a media cloud service and posts them through HttpEngine, with
 * one private method per request kind: home, search, list, history, detail, detail controls and
 * like controls. Every method runs the same steps in order. A null callback is logged and the call
 * returns. An empty request URL or domain on the app bean fails through the callback with code
 * "-1". Method-specific argument checks follow, then MediaCloudRequestHelper.Builder assembles the
 * body: intent, domain, business parameters, media parameters, build, sign, JSON. The body is
 * posted with a "version: 3.0.0" header, and the response is parsed into a per-kind data class and
 * handed to a wrapper callback built from this requester and the caller's callback.
 */
package com.qualerix.mobile.lib.xbase.media.http;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaControlsData;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaDetailV3Data;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaHomeV3Data;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaListV3Data;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaSearchV3Data;
import com.qualerix.mobile.lib.xbase.media.MediaCloudRequestHelper;
import com.qualerix.mobile.lib.xbase.media.MediaManager;
import com.qualerix.mobile.lib.xbase.media.callback.ICollectionCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetDetailControlDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.v3.IGetMediaDetailDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.v3.IGetMediaHomeDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.v3.IGetMediaListDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.v3.IGetMediaSearchDataCallBack;
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;

import java.util.HashMap;

/**
 * Final with a private constructor, so the only instance is the one getInstance creates; apart
 * from it the class holds no state.
 */
public final class MediaCloudRequester {
    /**
     * Volatile so that the double-checked creation in getInstance makes a fully constructed object
     * visible to other threads.
     */
    private static volatile MediaCloudRequester instance;
    /**
     * The keyword check in requestMediaSearch refuses a keyword this long or longer.
     */
    private static final int MAX_KEYWORD_LENGTH = 80;

    private MediaCloudRequester() {
    }

    /**
     * Double-checked locking: once the instance exists, the unlocked null test skips the lock, and
     * the second test inside the lock stops two racing threads from each creating one.
     */
    public static MediaCloudRequester getInstance() {
        if (instance == null) {
            // The lock taken is MediaManager's class object, not this class's, so creation
            // contends with any other code synchronizing on that same object.
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaCloudRequester();
                }
            }
        }
        return instance;
    }

    private void requestMediaHome(@NonNull InternalAppBean internalAppBean, IGetMediaHomeDataCallBack getMediaHomeDataCallBack) {
        // A null callback is only logged, because there is no channel left to report the failure
        // through.
        if (getMediaHomeDataCallBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaHomeData callBack is empty");
            return;
        }
        // URL and domain both come from the app bean, and either being empty ends the call with
        // onFailed("-1", ...) before any body is built.
        String requestUrl = internalAppBean.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("RKMediaDisplayV3 getMediaHomeData requestUrl is empty");
            getMediaHomeDataCallBack.onFailed("-1", "getDetailCategory requestUrl is empty");
            return;
        }
        String requestDomain = internalAppBean.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("RKMediaDisplayV3 getMediaHomeData requestDomain is empty");
            getMediaHomeDataCallBack.onFailed("-1", "getMediaHomeData requestDomain is empty");
            return;
        }
        // Intent "home" with dataType as the only business parameter; media parameters are added
        // after it and sign() runs on the built request before it is turned into JSON.
        String requestBody = new MediaCloudRequestHelper.Builder().setIntent("home").setDomain(requestDomain).addBusinessParam("dataType", internalAppBean.getDataType()).addMediaParams().build().sign().toJsonStr();
        // The response is parsed as MediaHomeV3Data and routed through HomeDataCallback, which
        // receives this requester and the caller's callback.
        HttpEngine.post().url(requestUrl).header("version", "3.0.0").setJsonBody(requestBody).build().execute(MediaHomeV3Data.class, new HomeDataCallback(this, getMediaHomeDataCallBack));
    }

    /**
     * Applies the same callback, URL and domain checks as requestMediaHome; the keyword is only
     * checked once all three pass.
     */
    private void requestMediaSearch(String keyword, @NonNull InternalAppBean internalAppBean, IGetMediaSearchDataCallBack getMediaSearchDataCallBack) {
        if (getMediaSearchDataCallBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaSearchData callBack is empty");
            return;
        }
        String requestUrl = internalAppBean.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("RKMediaDisplayV3 getMediaSearchData requestUrl is empty");
            getMediaSearchDataCallBack.onFailed("-1", "requestUrl is empty");
            return;
        }
        String requestDomain = internalAppBean.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("RKMediaDisplayV3 getMediaSearchData requestDomain is empty");
            getMediaSearchDataCallBack.onFailed("-1", "requestDomain is empty");
            return;
        } else if (TextUtils.isEmpty(keyword) || keyword.length() >= MAX_KEYWORD_LENGTH) {
            Logger.e("RKMediaDisplayV3 getMediaSearchData keyWord length illegal ");
            getMediaSearchDataCallBack.onFailed("-1", "keyWord length illegal");
            return;
        } else {
            // Unlike the home request, the body carries the keyword next to dataType under intent
            // "search".
            String requestBody = new MediaCloudRequestHelper.Builder().setIntent("search").setDomain(requestDomain).addBusinessParam("dataType", internalAppBean.getDataType()).addBusinessParam("keyword", keyword).addMediaParams().build().sign().toJsonStr();
            HttpEngine.post().url(requestUrl).header("version", "3.0.0").setJsonBody(requestBody).build().execute(MediaSearchV3Data.class, new SearchDataCallback(this, getMediaSearchDataCallBack));
            return;
        }
    }

    /**
     * An empty intent falls back to "list"; the index range is passed through without checks.
     */
    private void requestMediaList(String id, String intent, String extend, int startIndex, int endIndex, InternalAppBean internalAppBean, IGetMediaListDataCallBack getMediaListDataCallBack) {
        // With a null callback nothing is reported, as in the other request methods.
        if (getMediaListDataCallBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaListData callBack is empty");
            return;
        }
        String requestUrl = internalAppBean.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("RKMediaDisplayV3 getMediaListData requestUrl is empty");
            getMediaListDataCallBack.onFailed("-1", "requestUrl is empty");
            return;
        }
        String requestDomain = internalAppBean.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("RKMediaDisplayV3 getMediaListData requestDomain is empty");
            getMediaListDataCallBack.onFailed("-1", "requestDomain is empty");
            return;
        }
        // The list body carries no dataType; id, extend and both indices go to the builder as
        // given, so for example intent "" becomes "list" while startIndex 10 and endIndex 2 are
        // still sent unchanged.
        String requestBody = new MediaCloudRequestHelper.Builder().setIntent(TextUtils.isEmpty(intent) ? "list" : intent).setDomain(requestDomain).addBusinessParam("id", id).addBusinessParam("startIndex", Integer.valueOf(startIndex)).addBusinessParam("endIndex", Integer.valueOf(endIndex)).addBusinessParam("extend", extend).addMediaParams().build().sign().toJsonStr();
        // Parsed as MediaListV3Data through ListDataCallback.
        HttpEngine.post().url(requestUrl).header("version", "3.0.0").setJsonBody(requestBody).build().execute(MediaListV3Data.class, new ListDataCallback(this, getMediaListDataCallBack));
    }

    /**
     * Shares IGetMediaListDataCallBack and MediaListV3Data with requestMediaList but wraps the
     * callback in HistoryDataCallback instead.
     */
    private void requestMediaHistory(int startIndex, int endIndex, InternalAppBean internalAppBean, IGetMediaListDataCallBack getMediaListDataCallBack) {
        if (getMediaListDataCallBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaHistoryData callBack is empty");
            return;
        }
        String requestUrl = internalAppBean.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("RKMediaDisplayV3 getMediaHistoryData requestUrl is empty");
            getMediaListDataCallBack.onFailed("-1", "requestUrl is empty");
            return;
        }
        String requestDomain = internalAppBean.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("RKMediaDisplayV3 getMediaHistoryData requestDomain is empty");
            getMediaListDataCallBack.onFailed("-1", "requestDomain is empty");
            return;
        }
        // Intent is always "history", and only the index range goes in as business parameters,
        // with no dataType, no id and no range check.
        String requestBody = new MediaCloudRequestHelper.Builder().setIntent("history").setDomain(requestDomain).addBusinessParam("startIndex", Integer.valueOf(startIndex)).addBusinessParam("endIndex", Integer.valueOf(endIndex)).addMediaParams().build().sign().toJsonStr();
        HttpEngine.post().url(requestUrl).header("version", "3.0.0").setJsonBody(requestBody).build().execute(MediaListV3Data.class, new HistoryDataCallback(this, getMediaListDataCallBack));
    }

    /**
     * An empty intent falls back to "detail".
     */
    private void requestMediaDetail(String id, String intent, String extend, int startIndex, int endIndex, String order, InternalAppBean internalAppBean, IGetMediaDetailDataCallBack getMediaDetailDataCallBack) {
        // The callback, URL and domain checks match the other methods; only after them is the
        // index range checked.
        if (getMediaDetailDataCallBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaDetailData callBack is empty");
            return;
        }
        String requestUrl = internalAppBean.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("RKMediaDisplayV3 getMediaDetailData requestUrl is empty");
            getMediaDetailDataCallBack.onFailed("-1", "requestUrl is empty");
            return;
        }
        String requestDomain = internalAppBean.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("RKMediaDisplayV3 getMediaDetailData requestDomain is empty");
            getMediaDetailDataCallBack.onFailed("-1", "requestDomain is empty");
            return;
        } else if (startIndex < 0 || endIndex < 0 || endIndex < startIndex) {
            Logger.e("RKMediaDisplayV3 getMediaDetailData index is illegal startIndex=" + startIndex + " endIndex=" + endIndex);
            getMediaDetailDataCallBack.onFailed("-1", "index is illegal");
            return;
        } else {
            // The whole business map is built up front and passed with setBusinessParams rather
            // than chained addBusinessParam calls; HashMap accepts null values, so a null id,
            // extend or order is stored under its key.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dataType", internalAppBean.getDataType());
            hashMap.put("startIndex", Integer.valueOf(startIndex));
            hashMap.put("endIndex", Integer.valueOf(endIndex));
            hashMap.put("id", id);
            hashMap.put("extend", extend);
            hashMap.put("order", order);
            String requestBody = new MediaCloudRequestHelper.Builder().setIntent(TextUtils.isEmpty(intent) ? "detail" : intent).setDomain(requestDomain).setBusinessParams(hashMap).addMediaParams().build().sign().toJsonStr();
            // Parsed as MediaDetailV3Data through DetailDataCallback.
            HttpEngine.post().url(requestUrl).header("version", "3.0.0").setJsonBody(requestBody).build().execute(MediaDetailV3Data.class, new DetailDataCallback(this, getMediaDetailDataCallBack));
            return;
        }
    }

    /**
     * The group id is checked first and is sent under the key "id".
     */
    private void requestDetailControls(String intent, String groupId, InternalAppBean internalAppBean, IGetDetailControlDataCallBack getDetailControlDataCallBack) {
        if (getDetailControlDataCallBack == null) {
            Logger.e("RKMediaDisplayV3 detailControls callBack is empty");
            return;
        }
        String requestUrl = internalAppBean.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("RKMediaDisplayV3 detailControls requestUrl is empty");
            getDetailControlDataCallBack.onFailed("-1", "requestUrl is empty");
            return;
        }
        String requestDomain = internalAppBean.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("RKMediaDisplayV3 detailControls requestDomain is empty");
            getDetailControlDataCallBack.onFailed("-1", "requestDomain is empty");
            return;
        } else if (TextUtils.isEmpty(groupId)) {
            Logger.e("RKMediaDisplayV3 detailControls groupId is empty");
            getDetailControlDataCallBack.onFailed("-1", "groupId is empty");
            return;
        } else if (TextUtils.isEmpty(intent)) {
            Logger.e("RKMediaDisplayV3 detailControls intent is empty");
            getDetailControlDataCallBack.onFailed("-1", "intent is empty");
            return;
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dataType", internalAppBean.getDataType());
            // The group id is sent together with dataType; no index or order fields are part of
            // this body.
            hashMap.put("id", groupId);
            String requestBody = new MediaCloudRequestHelper.Builder().setIntent(intent).setDomain(requestDomain).setBusinessParams(hashMap).addMediaParams().build().sign().toJsonStr();
            // Parsed as MediaControlsData, the same type requestPopLikeControl uses, but routed
            // through DetailControlsCallback.
            HttpEngine.post().url(requestUrl).setJsonBody(requestBody).header("version", "3.0.0").build().execute(MediaControlsData.class, new DetailControlsCallback(this, getDetailControlDataCallBack));
            return;
        }
    }

    /**
     * The item id is checked before the intent, while an empty group id is still sent.
     */
    private void requestPopLikeControl(String groupId, String mediaItemId, String intent, InternalAppBean internalAppBean, ICollectionCallBack iCollectionCallBack) {
        // The collection callback gets the same null, URL and domain handling as the other request
        // callbacks.
        if (iCollectionCallBack == null) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl callBack is empty");
            return;
        }
        String requestUrl = internalAppBean.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl requestUrl is empty");
            iCollectionCallBack.onFailed("-1", "requestUrl is empty");
            return;
        }
        String requestDomain = internalAppBean.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl requestDomain is empty");
            iCollectionCallBack.onFailed("-1", "requestDomain is empty");
            return;
        } else if (TextUtils.isEmpty(mediaItemId)) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl id is empty");
            iCollectionCallBack.onFailed("-1", "mediaItemId is empty");
            return;
        } else if (TextUtils.isEmpty(intent)) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl intent is empty");
            iCollectionCallBack.onFailed("-1", "intent is empty");
            return;
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dataType", internalAppBean.getDataType());
            // Here the "id" key carries the media item id, whereas in requestDetailControls the
            // same key carries the group id; the group id travels separately under "groupId".
            hashMap.put("id", mediaItemId);
            hashMap.put("groupId", groupId);
            String requestBody = new MediaCloudRequestHelper.Builder().setIntent(intent).setDomain(requestDomain).setBusinessParams(hashMap).addMediaParams().build().sign().toJsonStr();
            // The response goes through CollectionControlsCallback with this requester and the
            // caller's callback.
            HttpEngine.post().url(requestUrl).setJsonBody(requestBody).header("version", "3.0.0").build().execute(MediaControlsData.class, new CollectionControlsCallback(this, iCollectionCallBack));
            return;
        }
    }
}
