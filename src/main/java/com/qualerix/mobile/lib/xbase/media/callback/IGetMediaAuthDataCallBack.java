package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaAuthData;

/**
 * Media Auth Data Callback.
 */
public interface IGetMediaAuthDataCallBack {

    /**
     * Media Auth Success
     * @param data
     */
    void onSucceed(MediaAuthData data);

    /**
     * Media Auth Failed
     * @param errorCode
     * @param errorMsg
     */
    void onFailed(String errorCode, String errorMsg);

}
