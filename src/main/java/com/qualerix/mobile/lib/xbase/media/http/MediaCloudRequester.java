package com.qualerix.mobile.lib.xbase.media.http;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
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
 * Posts signed version "3.0.0" requests to a media app's cloud endpoint and reports results
 * through the matching callback.
 */
public final class MediaCloudRequester {
    private static volatile MediaCloudRequester instance;
    /**
     * Not referenced below; the keyword check in requestMediaSearch compares against its own 80.
     */
    private static final int MAX_KEYWORD_LENGTH = 80;

    private MediaCloudRequester() {
    }

    public static MediaCloudRequester getInstance() {
        if (instance == null) {
            // The lock taken is MediaManager.class, not this class.
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaCloudRequester();
                }
            }
        }
        return instance;
    }

    /**
     * A null callback means nothing is sent, since there is nowhere to report a result;
     * internalAppBean is dereferenced without a check, so null throws.
     */
    private void requestMediaHome(@NonNull InternalAppBean internalAppBean, IGetMediaHomeDataCallBack getMediaHomeDataCallBack) {
        if (getMediaHomeDataCallBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaHomeData callBack is empty");
            return;
        }
        String requestUrl = internalAppBean.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("RKMediaDisplayV3 getMediaHomeData requestUrl is empty");
            // Failures found before any request is sent are reported with code "-1" and return at
            // once.
            getMediaHomeDataCallBack.onFailed("-1", "getDetailCategory requestUrl is empty");
            return;
        }
        String requestDomain = internalAppBean.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("RKMediaDisplayV3 getMediaHomeData requestDomain is empty");
            getMediaHomeDataCallBack.onFailed("-1", "getMediaHomeData requestDomain is empty");
            return;
        }
        // All business params are added before build().sign().toJsonStr(), so the JSON body is
        // produced from the finished parameter set.
        String requestBody = new MediaCloudRequestHelper.Builder().setIntent("home").setDomain(requestDomain).addBusinessParam("dataType", internalAppBean.getDataType()).addMediaParams().build().sign().toJsonStr();
        ((PostRequest) ((PostRequest) HttpEngine.post().url(requestUrl)).header("version", "3.0.0")).setJsonBody(requestBody).build().execute(MediaHomeV3Data.class, new HomeDataCallback(this, getMediaHomeDataCallBack));
    }

    /**
     * Search keyword must be non-empty and shorter than 80 characters: 79 characters are sent, 80
     * are rejected.
     */
    private void requestMediaSearch(String str, @NonNull InternalAppBean internalAppBean, IGetMediaSearchDataCallBack getMediaSearchDataCallBack) {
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
        } else if (TextUtils.isEmpty(str) || str.length() >= 80) {
            Logger.e("RKMediaDisplayV3 getMediaSearchData keyWord length illegal ");
            getMediaSearchDataCallBack.onFailed("-1", "keyWord length illegal");
            return;
        } else {
            requestDomain = new MediaCloudRequestHelper.Builder().setIntent("search").setDomain(requestDomain).addBusinessParam("dataType", internalAppBean.getDataType()).addBusinessParam("keyword", str).addMediaParams().build().sign().toJsonStr();
            ((PostRequest) ((PostRequest) HttpEngine.post().url(requestUrl)).header("version", "3.0.0")).setJsonBody(requestDomain).build().execute(MediaSearchV3Data.class, new SearchDataCallback(this, getMediaSearchDataCallBack));
            return;
        }
    }

    /**
     * str is the list id, str2 the intent (empty falls back to "list"), str3 the extend value; the
     * index range is passed through without checks.
     */
    private void requestMediaList(String str, String str2, String str3, int i, int i2, InternalAppBean internalAppBean, IGetMediaListDataCallBack getMediaListDataCallBack) {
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
        str = new MediaCloudRequestHelper.Builder().setIntent(TextUtils.isEmpty(str2) ? "list" : str2).setDomain(requestDomain).addBusinessParam("id", str).addBusinessParam("startIndex", Integer.valueOf(i)).addBusinessParam("endIndex", Integer.valueOf(i2)).addBusinessParam("extend", str3).addMediaParams().build().sign().toJsonStr();
        ((PostRequest) ((PostRequest) HttpEngine.post().url(requestUrl)).header("version", "3.0.0")).setJsonBody(str).build().execute(MediaListV3Data.class, new ListDataCallback(this, getMediaListDataCallBack));
    }

    /**
     * Same url and domain checks as the other requests; history has no id or dataType param, only
     * the index range.
     */
    private void requestMediaHistory(int i, int i2, InternalAppBean internalAppBean, IGetMediaListDataCallBack getMediaListDataCallBack) {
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
        requestDomain = new MediaCloudRequestHelper.Builder().setIntent("history").setDomain(requestDomain).addBusinessParam("startIndex", Integer.valueOf(i)).addBusinessParam("endIndex", Integer.valueOf(i2)).addMediaParams().build().sign().toJsonStr();
        ((PostRequest) ((PostRequest) HttpEngine.post().url(requestUrl)).header("version", "3.0.0")).setJsonBody(requestDomain).build().execute(MediaListV3Data.class, new HistoryDataCallback(this, getMediaListDataCallBack));
    }

    /**
     * str is the item id, str2 the intent (empty falls back to "detail"), str3 extend and str4
     * order.
     */
    private void requestMediaDetail(String str, String str2, String str3, int i, int i2, String str4, InternalAppBean internalAppBean, IGetMediaDetailDataCallBack getMediaDetailDataCallBack) {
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
        } else if (i < 0 || i2 < 0 || i2 < i) {
            Logger.e("RKMediaDisplayV3 getMediaDetailData index is illegal startIndex=" + i + " endIndex=" + i2);
            getMediaDetailDataCallBack.onFailed("-1", "index is illegal");
            return;
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dataType", internalAppBean.getDataType());
            hashMap.put("startIndex", Integer.valueOf(i));
            hashMap.put("endIndex", Integer.valueOf(i2));
            hashMap.put("id", str);
            hashMap.put("extend", str3);
            hashMap.put("order", str4);
            str = new MediaCloudRequestHelper.Builder().setIntent(TextUtils.isEmpty(str2) ? "detail" : str2).setDomain(requestDomain).setBusinessParams(hashMap).addMediaParams().build().sign().toJsonStr();
            ((PostRequest) ((PostRequest) HttpEngine.post().url(requestUrl)).header("version", "3.0.0")).setJsonBody(str).build().execute(MediaDetailV3Data.class, new DetailDataCallback(this, getMediaDetailDataCallBack));
            return;
        }
    }

    /**
     * str is the intent and str2 the group id; the group id is checked first and is sent under the
     * key "id".
     */
    private void requestDetailControls(String str, String str2, InternalAppBean internalAppBean, IGetDetailControlDataCallBack getDetailControlDataCallBack) {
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
        } else if (TextUtils.isEmpty(str2)) {
            Logger.e("RKMediaDisplayV3 detailControls groupId is empty");
            getDetailControlDataCallBack.onFailed("-1", "groupId is empty");
            return;
        } else if (TextUtils.isEmpty(str)) {
            Logger.e("RKMediaDisplayV3 detailControls intent is empty");
            getDetailControlDataCallBack.onFailed("-1", "intent is empty");
            return;
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dataType", internalAppBean.getDataType());
            hashMap.put("id", str2);
            str = new MediaCloudRequestHelper.Builder().setIntent(str).setDomain(requestDomain).setBusinessParams(hashMap).addMediaParams().build().sign().toJsonStr();
            ((PostRequest) HttpEngine.post().url(requestUrl)).setJsonBody(str).header("version", "3.0.0").build().execute(MediaControlsData.class, new DetailControlsCallback(this, getDetailControlDataCallBack));
            return;
        }
    }

    /**
     * str is the group id, str2 the media item id and str3 the intent; the item id is checked
     * before the intent, while an empty group id is still sent.
     */
    private void requestPopLikeControl(String str, String str2, String str3, InternalAppBean internalAppBean, ICollectionCallBack iCollectionCallBack) {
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
        } else if (TextUtils.isEmpty(str2)) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl id is empty");
            iCollectionCallBack.onFailed("-1", "mediaItemId is empty");
            return;
        } else if (TextUtils.isEmpty(str3)) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl intent is empty");
            iCollectionCallBack.onFailed("-1", "intent is empty");
            return;
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("dataType", internalAppBean.getDataType());
            hashMap.put("id", str2);
            hashMap.put("groupId", str);
            str3 = new MediaCloudRequestHelper.Builder().setIntent(str3).setDomain(requestDomain).setBusinessParams(hashMap).addMediaParams().build().sign().toJsonStr();
            ((PostRequest) HttpEngine.post().url(requestUrl)).setJsonBody(str3).header("version", "3.0.0").build().execute(MediaControlsData.class, new CollectionControlsCallback(this, iCollectionCallBack));
            return;
        }
    }
}
