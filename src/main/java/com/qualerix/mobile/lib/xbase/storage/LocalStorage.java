package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.mobile.bean.SidebarBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Local cache of the SDK: the app config lists (sidebar, internal apps), scene samples and
 * one-off markers such as "migration_account", kept in the "xbase_local" preferences.
 */
public final class LocalStorage {
    private static final String KEY_SIDEBAR = "config_sidebar_list";
    private static final String KEY_INTERNAL_APPS = "config_internal_app_list";
    private static final String KEY_SCENE_SAMPLES = "scene_samples";
    private static volatile LocalStorage instance;
    private final SharedPreferences preferences;
    private static final Type SIDEBAR_LIST = new TypeToken<List<SidebarBean>>() {
    }.getType();
    private static final Type INTERNAL_APP_LIST = new TypeToken<List<InternalAppBean>>() {
    }.getType();
    private final Gson gson = new Gson();

    private LocalStorage() {
        preferences = XBaseManager.getInstance().getApplication()
                .getSharedPreferences("xbase_local", Context.MODE_PRIVATE);
    }

    public static LocalStorage getInstance() {
        if (instance == null) {
            synchronized (LocalStorage.class) {
                if (instance == null) {
                    instance = new LocalStorage();
                }
            }
        }
        return instance;
    }

    /**
     * The app config cache lives in the same store.
     */
    public static LocalStorage getConfigCache() {
        return getInstance();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public String getSceneSamples() {
        return preferences.getString(KEY_SCENE_SAMPLES, "");
    }

    public List<SidebarBean> getSidebarList() {
        return readList(KEY_SIDEBAR, SIDEBAR_LIST);
    }

    /**
     * No sidebar ships with the SDK, so the default is empty until the server sends one.
     */
    public List<SidebarBean> getDefaultSidebarList() {
        return new ArrayList<>();
    }

    public void saveSidebarList(List<SidebarBean> list) {
        preferences.edit().putString(KEY_SIDEBAR, gson.toJson(list, SIDEBAR_LIST)).apply();
    }

    public List<InternalAppBean> getInternalAppList() {
        return readList(KEY_INTERNAL_APPS, INTERNAL_APP_LIST);
    }

    /**
     * No internal app ships with the SDK, so the default is empty until the server sends one.
     */
    public List<InternalAppBean> getDefaultInternalAppList() {
        return new ArrayList<>();
    }

    public void saveInternalAppList(List<InternalAppBean> list) {
        preferences.edit().putString(KEY_INTERNAL_APPS, gson.toJson(list, INTERNAL_APP_LIST)).apply();
    }

    private <T> List<T> readList(String key, Type type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
