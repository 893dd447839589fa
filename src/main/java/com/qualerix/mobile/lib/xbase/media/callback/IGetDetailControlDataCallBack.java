package com.qualerix.mobile.lib.xbase.media.callback;

import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaControlsData;

public interface IGetDetailControlDataCallBack {

    /**
     * Unlike ICollectionCallBack, this may receive data whose controls list is empty.
     */
    void onSucceed(MediaControlsData data);

    void onFailed(String errorCode, String errorMsg);

}
