/*
 * Media list (v3) result: the MediaListV3Data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.media.callback.v3;

import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaListV3Data;

public interface IGetMediaListDataCallBack {

    void onSucceed(MediaListV3Data data);

    void onFailed(String errorCode, String errorMsg);
}
