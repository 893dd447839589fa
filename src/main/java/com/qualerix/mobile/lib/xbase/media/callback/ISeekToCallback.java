package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaSeekToData;

/**
 * seekTo Callback
 * 跳转结果回调
 */
public interface ISeekToCallback {

    /**
     * Receives the seek result as MediaSeekToData. Failure uses the same code and message string
     * pair as the other media callbacks.
     */
    void onSucceed(MediaSeekToData data);

    void onFailed(String errorCode, String errorMsg);

}
