/*
 * Casts a successful HTTP result to MediaDetailV3Data, logs it, and passes it to the
 * IGetMediaDetailDataCallBack listener. Failures are logged as errors with their code and message,
 * then forwarded unchanged, so the listener sees the same values as the log.
 */
package com.qualerix.mobile.lib.xbase.media.http;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaDetailV3Data;
import com.qualerix.mobile.lib.xbase.media.callback.v3.IGetMediaDetailDataCallBack;

final class DetailDataCallback implements HttpCallback  {

    final MediaCloudRequester api;
    final IGetMediaDetailDataCallBack callback;

    DetailDataCallback(MediaCloudRequester api, IGetMediaDetailDataCallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object result) {

        MediaDetailV3Data resp = (MediaDetailV3Data) result;
        // resp.toString() is called before delivery, so a null result throws NullPointerException
        // here and the listener never gets onSucceed.
        Logger.d("RKMediaDisplayV3 getMediaDetailData  onSuccess " + resp.toString());

        callback.onSucceed(resp);
    }

    private void deliverDetailData(final MediaDetailV3Data resp) {
        Logger.d("RKMediaDisplayV3 getMediaDetailData  onSuccess " + resp.toString());
        callback.onSucceed(resp);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        // The error is logged before forwarding, so the log line appears even if the listener
        // throws.
        Logger.e("RKMediaDisplayV3 getMediaDetailData errorCode=" + errorCode
                + " errorMsg=" + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
