package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaControlsData;

/**
 * onFailed also receives code "-1" and "controls empty" when the server returns no controls.
 */
public interface ICollectionCallBack {

    /**
     * Request Controls success.
     * 请求移动端控件数据返回成功处理
     * @param data
     */
    void onSucceed(MediaControlsData data);

    /**
     * Request Controls failed.
     * 请求移动端控件数据返回失败处理
     * @param errorCode
     * @param errorMsg
     */
    void onFailed(String errorCode, String errorMsg);

}
