/*
 * Requests media authorization data. It first checks the caller's callback, then reads the request
 * URL and domain from an InternalAppBean. It builds a signed "vip_info" body with
 * MediaCloudRequestHelper and posts it as JSON through HttpEngine. The response is parsed into
 * MediaAuthData and handed to a MediaAuthHttpCallback, which forwards success or failure to the
 * caller's IGetMediaAuthDataCallBack.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaAuthData;
import com.qualerix.mobile.lib.xbase.media.MediaCloudRequestHelper;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaAuthDataCallBack;
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;

/**
 * 1.通过getRequestDomain构造请求生成MediaAuthData
 * 2.通过getRequestUrl获取请求地址
 */
public final class MediaAuthHelper {


    private void requestMediaAuthData(InternalAppBean responseData, IGetMediaAuthDataCallBack callback) {

        // A missing callback ends the call with only a log line, since there is nowhere to report
        // a failure.
        if (callback == null) {
            Logger.e("RKMediaAuthHelper getMediaAuthData callBack is empty");
            return;
        }
        String requestURL = responseData.getRequestUrl();
        // An empty URL or domain is reported through the callback with code "-1" before any
        // request is built or sent.
        if (TextUtils.isEmpty(requestURL)) {
            Logger.e("RKMediaAuthHelper getMediaAuthData requestUrl is empty");
            callback.onFailed("-1", "requestUrl is empty");
            return;
        }
        String requestDomain = responseData.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("RKMediaAuthHelper getMediaAuthData requestDomain is empty");
            callback.onFailed("-1", "requestDomain is empty");
            return;
        }
        MediaCloudRequestHelper requestHelper = new MediaCloudRequestHelper.Builder()
                .setIntent("vip_info")
                .setDomain(requestDomain)
                .addMediaParams()
                .build();
        String signInfo = requestHelper.sign().toJsonStr();
        HttpEngine.post().url(requestURL).setJsonBody(signInfo).addHeader("version", "3.0.0")
                .build()
                .execute(MediaAuthData.class, new MediaAuthHttpCallback(this, callback));
    }
}
