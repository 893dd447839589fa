/*
 * Forwards a controls response to an IGetDetailControlDataCallBack, unlike the collection variant,
 * which turns an empty control list into a failure. Errors pass through with their code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.media.http;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaControlsData;
import com.qualerix.mobile.lib.xbase.media.callback.IGetDetailControlDataCallBack;

final class DetailControlsCallback implements HttpCallback  {

    final MediaCloudRequester api;
    final IGetDetailControlDataCallBack callback;

    DetailControlsCallback(MediaCloudRequester api, IGetDetailControlDataCallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object result) {

        // A non-null result of another type throws ClassCastException.
        MediaControlsData resp = (MediaControlsData) result;

        callback.onSucceed(resp);
    }

    private void deliverControls(final MediaControlsData response) {

        callback.onSucceed(response);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {

        callback.onFailed(errorCode, errorMsg);
    }
}
