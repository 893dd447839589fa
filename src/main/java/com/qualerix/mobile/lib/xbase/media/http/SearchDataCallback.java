/*
 * Adapts the HTTP callback for search requests to an IGetMediaSearchDataCallBack. A success is
 * cast to MediaSearchV3Data, logged and delivered to the listener. A failure is logged as an error
 * and forwarded with its original code and message. Delivery happens on the thread that calls the
 * adapter.
 */
package com.qualerix.mobile.lib.xbase.media.http;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaSearchV3Data;
import com.qualerix.mobile.lib.xbase.media.callback.v3.IGetMediaSearchDataCallBack;

final class SearchDataCallback implements HttpCallback  {

    final MediaCloudRequester api;
    final IGetMediaSearchDataCallBack callback;

    SearchDataCallback(MediaCloudRequester api, IGetMediaSearchDataCallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object result) {

        // A result of the wrong non-null type throws ClassCastException before logging or
        // delivery.
        MediaSearchV3Data resp = (MediaSearchV3Data) result;
        // A null result throws NullPointerException in toString, so onSucceed is never reached.
        Logger.d("RKMediaDisplayV3 getMediaSearchData  onSuccess " + resp.toString());

        callback.onSucceed(resp);
    }

    private void deliverSearchData(final MediaSearchV3Data resp) {
        Logger.d("RKMediaDisplayV3 getMediaSearchData  onSuccess " + resp.toString());
        callback.onSucceed(resp);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("RKMediaDisplayV3 getMediaSearchData errorCode=" + errorCode
                + " errorMsg=" + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
