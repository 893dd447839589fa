/*
 * Runs on the thread pool after Ali cloud push registration succeeds. It reads the device id from
 * the callback's CloudPushService, stores it in PushChannel, then attempts backend registration,
 * which needs that id.
 */
package com.qualerix.mobile.lib.xbase.push;

import com.qualerix.mobile.lib.base.util.Logger;

final class DeviceIdSyncTask implements Runnable {

    final AliCloudRegisterCallback callback;

    DeviceIdSyncTask(AliCloudRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // 保存阿里通道的deviceId后尝试注册自己的PushChannel
        Logger.d("Ali cloudChannel DeviceId: " + callback.cloudPushService.getDeviceId());
        PushChannel.getInstance().setDeviceId(callback.cloudPushService.getDeviceId());
        PushChannel.getInstance().registerPushChannel();
    }
}
