/*
 * Gives static access to the Application held by AppContextHolder, so helpers need no Context
 * passed in.
 */
package com.qualerix.mobile.lib.base.util;

import android.app.Application;

import com.qualerix.mobile.lib.base.AppContextHolder;

public final class AppUtils {

    private AppUtils() {
    }

    public static Application getApplicationContext() {
        return AppContextHolder.getApplication();
    }
}
