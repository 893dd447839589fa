/*
 * Turns a generic HTTP result into an ICollectionCallBack outcome. onSucceed casts the result to
 * MediaControlsData and reports success only when its control list is not empty. An empty list
 * becomes a failure with code "-1" and message "controls empty". Transport failures are forwarded
 * unchanged.
 */
package com.qualerix.mobile.lib.xbase.media.http;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaControlsData;
import com.qualerix.mobile.lib.xbase.media.callback.ICollectionCallBack;

final class CollectionControlsCallback implements HttpCallback  {

    final MediaCloudRequester api;
    final ICollectionCallBack callback;

    CollectionControlsCallback(MediaCloudRequester api, ICollectionCallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object result) {

        // The cast assumes the HTTP layer hands over a MediaControlsData; any other non-null type
        // throws ClassCastException before the listener hears anything.
        MediaControlsData resp = (MediaControlsData) result;
        // A response that arrives fine but has no controls is still reported to the caller through
        // onFailed, not onSucceed.
        if (CollectionUtils.isEmpty(resp.getControls())) {
            callback.onFailed("-1", "controls empty");
        } else {
            callback.onSucceed(resp);
        }
    }

    private void deliverCollectionControls(final MediaControlsData response) {
        if (CollectionUtils.isEmpty(response.getControls())) {
            callback.onFailed("-1", "controls empty");
        } else {
            callback.onSucceed(response);
        }
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {

        callback.onFailed(errorCode, errorMsg);
    }
}
