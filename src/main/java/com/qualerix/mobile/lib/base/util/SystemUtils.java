/*
 * Reads device identity and vendor ROM details. getIMEI asks TelephonyManager and falls back to
 * the ANDROID_ID setting, while getRomType checks, in a fixed order, system properties read
 * through reflection on android.os.SystemProperties.
 */
package com.qualerix.mobile.lib.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.AppContextHolder;

import java.lang.reflect.Method;

public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * The phone's IMEI; without the phone permission (or on a device without telephony) the
     * ANDROID_ID, else "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return "";
        }
        String id = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                id = manager.getDeviceId();
            }
        } catch (Exception e) {
            Logger.w("Can't read the IMEI: ", e.getMessage());
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Callers never get null: with neither id available, the result is an empty string.
        return id == null ? "" : id;
    }

    /**
     * Name of the vendor ROM: MIUI, EMUI, FLYME or ANDROID.
     */
    public static String getRomType() {
        // Order matters: a device reporting both MIUI and EMUI properties is named MIUI, and FLYME
        // is checked only against the display id.
        if (!TextUtils.isEmpty(getProperty("ro.miui.ui.version.name"))) {
            return "MIUI";
        }
        if (!TextUtils.isEmpty(getProperty("ro.build.version.emui"))) {
            return "EMUI";
        }
        String display = getProperty("ro.build.display.id");
        if (display != null && display.toLowerCase().contains("flyme")) {
            return "FLYME";
        }
        return "ANDROID";
    }

    @SuppressLint("PrivateApi")
    private static String getProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
