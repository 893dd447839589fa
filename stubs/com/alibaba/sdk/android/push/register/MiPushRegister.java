// Stand-in for Alibaba Cloud push's Xiaomi channel, which no registry serves: register.MiPushRegister.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

/**
 * Adds the Xiaomi vendor channel. That channel exists only on Xiaomi phones and its server can't
 * be had, so this stand-in only notes the request.
 */
public class MiPushRegister {

    public static void register(Context context, String xiaomiId, String xiaomiKey) {
        Log.i("MiPushRegister", "Xiaomi push channel requested for app " + xiaomiId + "; not available here");
    }
}
