// Stand-in for Alibaba Cloud push (com.aliyun.ams:alicloud-android-push), which no registry serves: CloudPushService.
package com.alibaba.sdk.android.push;

import android.content.Context;

/** The push channel of this install: registers it and tells its device id. */
public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    String getDeviceId();
}
