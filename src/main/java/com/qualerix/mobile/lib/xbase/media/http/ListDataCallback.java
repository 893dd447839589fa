/*
 * Adapts the HTTP callback for list requests to an IGetMediaListDataCallBack. A success is cast to
 * MediaListV3Data, logged and passed on. A failure is logged with its code and message and
 * forwarded unchanged. Both run on the thread that calls this adapter.
 */
package com.qualerix.mobile.lib.xbase.media.http;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaListV3Data;
import com.qualerix.mobile.lib.xbase.media.callback.v3.IGetMediaListDataCallBack;

final class ListDataCallback implements HttpCallback  {

    final MediaCloudRequester api;
    final IGetMediaListDataCallBack callback;

    ListDataCallback(MediaCloudRequester api, IGetMediaListDataCallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object result) {

        // The cast needs a MediaListV3Data; any other non-null type throws ClassCastException.
        MediaListV3Data resp = (MediaListV3Data) result;
        // toString on a null response throws NullPointerException, so the listener would not be
        // told.
        Logger.d("RKMediaDisplayV3 getMediaListData  onSuccess " + resp.toString());

        callback.onSucceed(resp);
    }

    private void deliverListData(final MediaListV3Data resp) {
        Logger.d("RKMediaDisplayV3 getMediaListData  onSuccess " + resp.toString());
        callback.onSucceed(resp);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("RKMediaDisplayV3 getMediaListData errorCode=" + errorCode
                + " errorMsg=" + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
