// Stand-in for Alibaba Cloud push (com.aliyun.ams:alicloud-android-push), which no registry serves: CommonCallback.
package com.alibaba.sdk.android.push;

/** Hears how a push call ended. */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
