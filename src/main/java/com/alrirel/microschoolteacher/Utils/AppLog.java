package com.alrirel.microschoolteacher.Utils;

import android.util.Log;

/**
 * 日志
 */
public class AppLog {

    private static final String TAG = "microschoolteacher";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
