/*
 * Adapts an HttpCallback to IGetMediaAuthDataCallBack: a successful response is cast to
 * MediaAuthData, logged and passed on, while failures are forwarded with their code and message
 * unchanged.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaAuthData;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaAuthDataCallBack;

final class MediaAuthHttpCallback implements HttpCallback {
    final MediaAuthHelper authHelper;
    final IGetMediaAuthDataCallBack callback;

    MediaAuthHttpCallback(MediaAuthHelper authHelper, IGetMediaAuthDataCallBack callback) {
        this.authHelper = authHelper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object o) {
        // The cast relies on the request being executed with MediaAuthData.class as the response
        // type.
        handleAuthData((MediaAuthData) o);
    }

    private void handleAuthData(MediaAuthData authData) {
        Logger.d("RKMediaAuthHelper get MediaAuthData success : " + authData.toString());
        callback.onSucceed(authData);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onFailed(errorCode, errorMsg);
    }
}
