/*
 * Home-banner result: the HomeBannerBean list via onGetSuccess, or an error via onGetFailed.
 */
package com.qualerix.mobile.lib.xbase.robot.callback;

import com.qualerix.mobile.lib.entity.bean.robot.HomeBannerBean;

import java.util.List;

public interface IGetHomeBannerCallback {

    void onGetSuccess(List<HomeBannerBean> banners);

    void onGetFailed(String errorCode, String errorMsg);
}
