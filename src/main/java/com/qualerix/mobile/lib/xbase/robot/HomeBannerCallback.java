/*
 * Passes the result of the home-banner HTTP request to an IGetHomeBannerCallback. On success it
 * sends the parsed banner list, and on failure it sends the error code and message.
 */
package com.qualerix.mobile.lib.xbase.robot;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.entity.bean.robot.HomeBannerBean;
import com.qualerix.mobile.lib.xbase.robot.callback.IGetHomeBannerCallback;

import java.util.List;

/**
 * 获取首页banner数据的回调类
 */
final class HomeBannerCallback implements HttpCallback<List<HomeBannerBean>> {
    
    HomeBannerCallback(IGetHomeBannerCallback callback) {
        this.callback = callback;
    }
    
    /**
     * This must be non-null, because both result methods call it without a check.
     */
    final IGetHomeBannerCallback callback;
    
    @Override
    public final void onSucceed(List<HomeBannerBean> bannerList) {
        callback.onGetSuccess(bannerList);
    }
    
    @Override
    public final void onFailed(String code, String errMsg) {
        callback.onGetFailed(code, errMsg);
    }
    
}
