/*
 * Media search (v3) result: the MediaSearchV3Data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.media.callback.v3;

import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaSearchV3Data;

public interface IGetMediaSearchDataCallBack {

    void onSucceed(MediaSearchV3Data data);

    void onFailed(String errorCode, String errorMsg);
}
