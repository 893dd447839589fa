/*
 * Builds signed JSON requests for the robot home screen and posts them to the robot service:
 * fetching banners, reporting that home was entered, and restarting a home card. Each method fills
 * a MediaCloudRequestHelper builder with a fixed intent, the robot domain, any business parameters
 * and the media parameters. It then signs the body and posts it to a path under
 * ConfigEnv.getRobotUrl() with a version parameter. The callback given to execute gets the
 * response, parsed as the stated type.
 */
package com.qualerix.mobile.lib.xbase.robot;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.media.MediaCloudRequestHelper;
import com.qualerix.mobile.lib.xbase.robot.callback.IGetHomeBannerCallback;
import com.qualerix.mobile.lib.xbase.robot.callback.INotifyHomeAlreadyCallback;

public final class RobotHomeApi {

    /**
     * 加载首页的banner
     */
    private static void loadHomeBanner(IGetHomeBannerCallback callback) {
        // All parameters go into the builder before build(), and sign() runs on the built request,
        // so every field is part of the signed body.
        String requestBody = new MediaCloudRequestHelper.Builder()
                .setIntent("get_home_banner")
                .setDomain("robot")
                .addMediaParams()
                .build()
                .sign()
                .toJsonStr();
        PostRequest request = HttpEngine.post();
        // The return value is not kept; the base URL comes from the static ConfigEnv.getRobotUrl()
        // on the next line.
        RKEnvManager.getConfigEnv();
        // HomeBannerListType tells the HTTP layer to parse the body as List<HomeBannerBean>, which
        // HomeBannerCallback then hands to the caller's callback.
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
        // isNovice and both ids are sent as business parameters. The ids are strings here, while
        // the card-restart request sends them as ints.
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
        // The response is parsed as Object because only success or failure matters;
        // NotifyHomeAlreadyCallback logs the outcome and passes it on.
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
    private static void restartHomeCard(int robotId,
                                        int robotGroupId,
                                        HttpCallback<Object> callback) {
        // The caller supplies the HTTP callback directly, so no wrapper sits between the response
        // and the caller.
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
        // Posts to the action path, which is different from the startup path used by the home
        // notification.
        request.url(ConfigEnv.getRobotUrl() + "/robot/app/action")
                  .addParam("verison", "1.0.0")
                  .setJsonBody(requestBody)
                  .build()
                  .execute(Object.class, callback);
    }

}
