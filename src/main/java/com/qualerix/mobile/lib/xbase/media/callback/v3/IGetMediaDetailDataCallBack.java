/*
 * Media detail (v3) result: the MediaDetailV3Data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.media.callback.v3;

import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaDetailV3Data;

public interface IGetMediaDetailDataCallBack {

    void onSucceed(MediaDetailV3Data data);

    void onFailed(String errorCode, String errorMsg);
}
