// Stand-in for Alibaba Cloud push (com.aliyun.ams:alicloud-android-push), which no registry serves: noonesdk.PushServiceFactory.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Makes the push service. The push server can't be had, so this stand-in registers locally: the
 * device id is made once per install (kept in the app's preferences) and registering answers
 * onSuccess; before {@link #init(Context)} it answers onFailed.
 */
public class PushServiceFactory {

    private static final String PREFS = "stub_cloud_push";
    private static final String KEY_DEVICE_ID = "device_id";

    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        SERVICE.deviceId = id;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {

        volatile String deviceId;
        private volatile boolean registered;

        @Override
        public void register(Context context, CommonCallback callback) {
            if (deviceId == null) {
                registered = false;
                if (callback != null) {
                    callback.onFailed("not_initialized", "PushServiceFactory.init was not called");
                }
                return;
            }
            registered = true;
            if (callback != null) {
                callback.onSuccess("success");
            }
        }

        /** The device id once registered, else an empty string. */
        @Override
        public String getDeviceId() {
            return registered ? deviceId : "";
        }
    }
}
