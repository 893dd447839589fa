/*
 * Reports whether the device has an active, connected network, using the context held by
 * AppContextHolder.
 */
package com.qualerix.mobile.lib.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualerix.mobile.lib.base.AppContextHolder;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnect() {
        Context context = AppContextHolder.getContext();
        // Before a context is set, or when the service is missing, the answer is false rather than
        // an error.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
