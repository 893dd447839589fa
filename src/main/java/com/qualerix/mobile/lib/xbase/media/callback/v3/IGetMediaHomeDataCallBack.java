/*
 * Media home (v3) result: the MediaHomeV3Data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.media.callback.v3;

import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaHomeV3Data;

public interface IGetMediaHomeDataCallBack {

    void onSucceed(MediaHomeV3Data data);

    void onFailed(String errorCode, String errorMsg);
}
