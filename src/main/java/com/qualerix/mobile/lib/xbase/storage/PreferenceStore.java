/*
 * Lazily creates one settings store over a private SharedPreferences file and exposes string,
 * boolean and int get/put by caller-chosen keys. Reads never return null: missing keys yield "",
 * false or 0, so an unset value looks the same as a stored default. Writes use apply(), so they
 * take effect in memory at once and reach disk in the background.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerix.mobile.lib.xbase.XBaseManager;

/**
 * Key/value settings of the SDK (selected home, homebase tips and actions), kept in the
 * "xbase_preference" preferences.
 */
public final class PreferenceStore {
    /**
     * volatile together with the double-checked lock in getInstance keeps other threads from
     * seeing a partly constructed instance.
     */
    private static volatile PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore() {
        preferences = XBaseManager.getInstance().getApplication()
                .getSharedPreferences("xbase_preference", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    public String get(String key) {
        return preferences.getString(key, "");
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
