/*
 * Receives the result of the Ali cloud push registration started in PushChannel.initPushServices.
 * On success it hands itself to a DeviceIdSyncTask on ThreadPool, which reads the device id
 * through the kept CloudPushService. On failure it only logs, so no backend registration follows.
 */
package com.qualerix.mobile.lib.xbase.push;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;

final class AliCloudRegisterCallback implements CommonCallback {

    final CloudPushService cloudPushService;

    AliCloudRegisterCallback(CloudPushService service) {
        this.cloudPushService = service;
    }

    /**
     * 阿里云推送通道注册回调.
     *
     * @param message 注册成功的响应消息
     */
    @Override
    public final void onSuccess(String message) {

        Logger.i("AliCloudChannel register Succeed.");

        // 异步获取阿里通道的deviceId并注册PushChannel
        ThreadPool.getInstance().execute(new DeviceIdSyncTask(this));
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {

        Logger.e("AliCloudChannel register failed -- errorCode: " + errorCode
                + " ;errorMessage: " + errorMessage);
    }
}
