/*
 * Keeps a lazily created singleton that remembers one clicked home card as a (robotId,
 * robotGroupId) pair and can later ask the robot service to restart that card. setClickPair stores
 * the pair. restartWithClickPair uses the pair once, clearing it before it sends. restartHomeCard
 * sends for ids passed in and also clears any stored pair. Both restart paths post the same signed
 * home_cardRestart request to the action path and only log the result through
 * RestartHomeCardCallback. The class also has the same banner and home-entry requests as
 * RobotHomeApi.
 */
package com.qualerix.mobile.lib.xbase.robot;

import android.util.Pair;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.media.MediaCloudRequestHelper;
import com.qualerix.mobile.lib.xbase.robot.callback.IGetHomeBannerCallback;
import com.qualerix.mobile.lib.xbase.robot.callback.INotifyHomeAlreadyCallback;

/**
 * 机器人首页相关管理类
 */

public class RobotHomeManager {

    /**
     * volatile lets the double-checked locking in getInstance give other threads a fully built
     * instance.
     */
    private static volatile RobotHomeManager instance;
    private Pair<Integer, Integer> clickPair;

    private static RobotHomeManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (RobotHomeManager.class) {
                if (instance == null) {
                    instance = new RobotHomeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存首页卡片点击过的卡片id
     * @param idPair robotId与robotGroupId的键值对
     */
    private void setClickPair(Pair<Integer, Integer> idPair) {
        // Replaces any earlier pair, so only the latest click is kept; passing null clears it.
        this.clickPair = idPair;
    }

    /**
     * 使用缓存的点击记录重启卡片
     */
    private void restartWithClickPair() {
        // With no stored click, no request is sent.
        if (clickPair == null) {
            return;
        }
        // The Integer values are unboxed here, so a pair with a null element throws
        // NullPointerException before anything is sent.
        int robotId = clickPair.first;
        int robotGroupId = clickPair.second;
        Logger.d("homeCardRestart is called robotId=" + robotId + " ;robotGroupId=" + robotGroupId );
        // The pair is cleared before the request goes out, so the same click is never sent twice.
        // For example, after set (3, 7) and two calls, only one request for robot 3 is posted,
        // even if that request fails.
        clickPair = null;
        // The result is only logged, and the caller is never told whether the restart worked.
        HttpCallback<Object> httpCallback = new RestartHomeCardCallback(this);
        String requestBody = new MediaCloudRequestHelper.Builder()
                .setIntent("home_cardRestart")
                .setDomain("robot")
                .addBusinessParam("robotId", robotId)
                .addBusinessParam("robotGroupId", robotGroupId)
                .addMediaParams()
                .build()
                .sign()
                .toJsonStr();
        PostRequest request = HttpEngine.post();
        RKEnvManager.getConfigEnv();
        request.url(ConfigEnv.getRobotUrl() + "/robot/app/action")
                  .addParam("verison", "1.0.0")
                  .setJsonBody(requestBody)
                  .build()
                  .execute(Object.class, httpCallback);
    }

    /**
     * 加载首页的banner
     */
    private static void loadHomeBanner(IGetHomeBannerCallback callback) {
        String requestBody = new MediaCloudRequestHelper.Builder()
                .setIntent("get_home_banner")
                .setDomain("robot")
                .addMediaParams()
                .build()
                .sign()
                .toJsonStr();
        PostRequest request = HttpEngine.post();
        RKEnvManager.getConfigEnv();
        // The body is parsed as List<HomeBannerBean> through HomeBannerListType and handed to the
        // caller by HomeBannerCallback.
        request.url(ConfigEnv.getRobotUrl() + "/home/banner")
                  .addParam("verison", "1.0.0")
                  .setJsonBody(requestBody)
                  .build()
                  .execute(new HomeBannerListType().getType(), new HomeBannerCallback(callback));
    }

    /**
     * 通知云服务已经进入首页
     * @param isNovice 是否是用户第一次进入此首页
     * @param robotId 机器人Id
     * @param robotGroupId 机器人分组Id
     */
    private static void notifyHomeAlready(boolean isNovice,
                                          String robotId,
                                          String robotGroupId,
                                          INotifyHomeAlreadyCallback callback) {
        // The ids are sent as strings here but as ints in the restart request, and the body goes
        // to the startup path.
        String requestBody = new MediaCloudRequestHelper.Builder()
                .setIntent("home_notify_already")
                .setDomain("robot")
                .addBusinessParam("isNovice", isNovice)
                .addBusinessParam("robotGroupId", robotGroupId)
                .addBusinessParam("robotId", robotId)
                .addMediaParams()
                .build()
                .sign()
                .toJsonStr();
        PostRequest request = HttpEngine.post();
        RKEnvManager.getConfigEnv();
        request.url(ConfigEnv.getRobotUrl() + "/robot/app/startup")
                  .addParam("verison", "1.0.0")
                  .setJsonBody(requestBody)
                  .build()
                  .execute(Object.class, new NotifyHomeAlreadyCallback(callback));
    }

    /**
     * 重启首页卡片
     * @param robotId 机器人Id
     * @param robotGroupId 机器人分组Id
     */
    private void restartHomeCard(int robotId, int robotGroupId) {
        // This restarts the given ids, yet it still drops any stored click. A later
        // restartWithClickPair therefore sends nothing until setClickPair runs again.
        Logger.d("homeCardRestart is called robotId=" + robotId + " ;robotGroupId=" + robotGroupId);
        clickPair = null;
        HttpCallback<Object> httpCallback = new RestartHomeCardCallback(this);
        String requestBody = new MediaCloudRequestHelper.Builder()
                .setIntent("home_cardRestart")
                .setDomain("robot")
                .addBusinessParam("robotId", robotId)
                .addBusinessParam("robotGroupId", robotGroupId)
                .addMediaParams()
                .build()
                .sign()
                .toJsonStr();
        PostRequest request = HttpEngine.post();
        RKEnvManager.getConfigEnv();
        // Posts to the action path with both ids as int business parameters.
        request.url(ConfigEnv.getRobotUrl() + "/robot/app/action")
                  .addParam("verison", "1.0.0")
                  .setJsonBody(requestBody)
                  .build()
                  .execute(Object.class, httpCallback);
    }

}
