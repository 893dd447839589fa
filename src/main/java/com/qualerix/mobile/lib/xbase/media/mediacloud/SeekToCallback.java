/*
 * Adapts a seek_to HTTP reply to the caller's ISeekToCallback. A reply counts as success only when
 * it has a non-empty offset, and transport failures are passed through unchanged.
 */
package com.qualerix.mobile.lib.xbase.media.mediacloud;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaSeekToData;
import com.qualerix.mobile.lib.xbase.media.callback.ISeekToCallback;

final class SeekToCallback implements HttpCallback {

    final MediaCloudHelper outer;
    final ISeekToCallback callback;

    SeekToCallback(MediaCloudHelper outer, ISeekToCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object object) {
        // The cast matches MediaSeekToData.class passed to execute; the object is used without a
        // null check.
        MediaSeekToData mediaSeekToData = (MediaSeekToData) object;
        Logger.d("seekTo success data =" + mediaSeekToData.toString());
        if (TextUtils.isEmpty(mediaSeekToData.getOffset())) {
            Logger.e("seekTo responseOffset  is null");
            // The same text fills both the error code and the message, since there is no server
            // code for this case.
            callback.onFailed("seekTo responseOffset  is null", "seekTo responseOffset  is null");
        } else {
            callback.onSucceed(mediaSeekToData);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // The code and message from the HTTP layer reach the caller unchanged.
        callback.onFailed(errorCode, errorMsg);
    }
}
