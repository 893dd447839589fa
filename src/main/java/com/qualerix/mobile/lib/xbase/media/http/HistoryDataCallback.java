/*
 * Adapts the HTTP callback for history requests to an IGetMediaListDataCallBack. Each success
 * casts the result to MediaListV3Data, logs it and delivers it. Each failure logs the code and
 * message, then forwards them. It uses the same listener type as ListDataCallback but logs under a
 * history tag.
 */
package com.qualerix.mobile.lib.xbase.media.http;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaListV3Data;
import com.qualerix.mobile.lib.xbase.media.callback.v3.IGetMediaListDataCallBack;

final class HistoryDataCallback implements HttpCallback  {

    final MediaCloudRequester api;
    final IGetMediaListDataCallBack callback;

    HistoryDataCallback(MediaCloudRequester api, IGetMediaListDataCallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object result) {

        MediaListV3Data resp = (MediaListV3Data) result;
        // Logging calls toString on the response, so a null result fails here with
        // NullPointerException before it is delivered.
        Logger.d("RKMediaDisplayV3 getMediaHistoryData  onSuccess " + resp.toString());

        callback.onSucceed(resp);
    }

    private void deliverHistoryData(final MediaListV3Data resp) {
        Logger.d("RKMediaDisplayV3 getMediaHistoryData  onSuccess " + resp.toString());
        callback.onSucceed(resp);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        // Error logging comes first, then the untouched code and message go to the listener.
        Logger.e("RKMediaDisplayV3 getMediaHistoryData errorCode=" + errorCode
                + " errorMsg=" + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
