/*
 * Applies the home-screen reply to shared state and then hands it to the caller. After a null
 * check it copies the current home id and rooms, the recommended room ids, the guide flag, the
 * head action and the bottom button into HomeBaseManager. It then sets the visibility of the head
 * tip and of each head button's dot from flags kept in PreferenceStore. All of this happens before
 * callback.onSucceed, so the caller gets the prepared HomeDO and an updated cache.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.HomeDO;
import com.qualerix.mobile.lib.entity.bean.homebase.HomeHeadTipBean;
import com.qualerix.mobile.lib.xbase.homebase.bean.HomeButtonBean;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetHomeDataCallback;
import com.qualerix.mobile.lib.xbase.storage.PreferenceStore;

final class HomeDataHttpCallback implements HttpCallback<HomeDO> {

    final IGetHomeDataCallback callback;

    HomeDataHttpCallback(IGetHomeDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(HomeDO homeDO) {
        // A null response fails the callback.
        if (homeDO == null) {
            Logger.d("home do is null");
            callback.onFailed("-1", "home do is null");
            return;
        }
        Logger.d("Get home do success:", homeDO.toString());
        // With no current home, the cached home id and rooms keep their earlier values.
        if (homeDO.getCurrentHome() != null) {
            HomeBaseManager.getInstance().setCurrentHomeId(homeDO.getCurrentHome().getId());
            HomeBaseManager.getInstance().setRooms(homeDO.getCurrentHome().getRooms());
        }
        HomeBaseManager.getInstance().setIdList(homeDO.getRecommendRooms());
        HomeBaseManager.getInstance().setEnabled(homeDO.showGuide());
        HomeBaseManager.getInstance().setHeadAction(homeDO.getAction());
        HomeBaseManager.getInstance().setBottomButton(homeDO.getBottomButton());
        if (homeDO.getAction() != null) {
            HomeHeadTipBean headTipBean = homeDO.getAction().getTip();
            // The tip is shown until the "tipClicked" preference is true, and is hidden on every
            // load after that.
            boolean isTipClick = PreferenceStore.getInstance().getBoolean("tipClicked");
            if (isTipClick) {
                headTipBean.setTipVisible(false);
            } else {
                headTipBean.setTipVisible(true);
            }
            if (CollectionUtils.isNotEmpty(homeDO.getAction().getButtons())) {
                for (HomeButtonBean bean : homeDO.getAction().getButtons()) {
                    // Per-button state is stored under keys built from the button URL plus
                    // "version" or "clicked".
                    int version = PreferenceStore.getInstance().getInt(bean.getUrl() + "version");
                    boolean isClicked = PreferenceStore.getInstance().getBoolean(bean.getUrl() + "clicked");
                    // The dot shows for a newer version, or while it has not been clicked yet
                    boolean dotVisible = true;
                    // Example: with stored version 2 and server version 3 with showDot true, the
                    // dot shows and "clicked" is reset to false. On the next load both versions
                    // are 3, so the dot stays until the clicked flag turns true or the server
                    // stops asking for it.
                    if (bean.getVersion() > version) {
                        dotVisible = bean.showDot();
                        PreferenceStore.getInstance().putBoolean(bean.getUrl() + "clicked", false);
                    } else if (!bean.showDot() || isClicked) {
                        dotVisible = false;
                    }
                    bean.setDotVisible(dotVisible);
                    // The server version is saved every time, so a version counts as newer on one
                    // load only.
                    PreferenceStore.getInstance().putInt(bean.getUrl() + "version", bean.getVersion());
                }
            }
        }
        callback.onSucceed(homeDO);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("Get home list failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
