package com.qualerix.mobile.lib.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * Holds the application context and the debug switch read by the Logger.
 */
public final class AppContextHolder {

    private static Application application;
    private static volatile boolean debug = false;

    private AppContextHolder() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * May be called before init; the switch does not depend on the context.
     */
    public static void enableDebug() {
        debug = true;
    }

    /**
     * Fills the context again from the running process when it was never given or was lost.
     */
    public static void refresh() {
        if (application == null) {
            application = currentApplication();
        }
    }

    public static boolean isDebug() {
        return debug;
    }

    public static Application getApplication() {
        if (application == null) {
            application = currentApplication();
        }
        return application;
    }

    public static Context getContext() {
        return getApplication();
    }

    @SuppressLint("PrivateApi")
    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getMethod("currentApplication");
            return (Application) method.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
