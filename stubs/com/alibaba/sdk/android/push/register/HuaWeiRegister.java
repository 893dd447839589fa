// Stand-in for Alibaba Cloud push's Huawei channel, which no registry serves: register.HuaWeiRegister.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

/**
 * Adds the Huawei vendor channel. That channel exists only on Huawei phones and its server can't
 * be had, so this stand-in only notes the request.
 */
public class HuaWeiRegister {

    public static void register(Context context) {
        Log.i("HuaWeiRegister", "Huawei push channel requested; not available here");
    }
}
