/*
 * Receives the outcome of each seek sent by MediaPositionHelper, then asks it to send the next
 * queued seek, which keeps one seek in flight at a time.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaSeekToData;
import com.qualerix.mobile.lib.xbase.media.callback.ISeekToCallback;

final class SeekToResultCallback implements ISeekToCallback {
    final MediaPositionHelper positionHelper;

    SeekToResultCallback(MediaPositionHelper positionHelper) {
        this.positionHelper = positionHelper;
    }

    @Override
    public void onSucceed(MediaSeekToData data) {
        Logger.d("executeSeekTo success data =" + data.toString());
        // On success, the current item's offset is replaced by the offset carried in the seek
        // result.
        MediaEventHelper.getInstance().updateCurrentItemOffset(data.getOffset());
        positionHelper.processSeekQueue();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
        // Failures also advance the queue, so one failed seek does not stall later ones.
        positionHelper.processSeekQueue();
    }
}
