/*
 * Keeps the logged-in user as six fields in a private SharedPreferences file, writing them
 * together and rebuilding a User from them on read. Every public method reaches a
 * class-synchronized method that calls open() first, so the preferences handle is created once and
 * before first use, and callers need no setup call. Writes use commit(), so they finish before the
 * method returns.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.xbase.XBaseManager;

/**
 * The one store of the logged-in user (a single record in the "xbase_user" preferences). Login,
 * third-party login and token refresh write it; the account manager reads and clears it.
 */
public final class UserDao {
    private static final String NAME = "xbase_user";
    private static SharedPreferences preferences;

    private UserDao() {
    }

    public static synchronized void open() {
        if (preferences == null) {
            preferences = XBaseManager.getInstance().getApplication()
                    .getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    public static synchronized void saveUser(User user) {
        open();
        preferences.edit()
                .putString("userId", user.getUserId())
                .putString("accessToken", user.getAccessToken())
                .putString("refreshToken", user.getRefreshToken())
                .putLong("expiresIn", user.getExpiresIn())
                .putString("userName", user.getUserName())
                .putString("passWord", user.getPassWord())
                .commit();
    }

    /**
     * Same as saveUser: every write replaces all six stored fields.
     */
    public static void updateUser(User user) {
        saveUser(user);
    }

    /**
     * @return the stored user, or null when nobody is logged in
     */
    public static synchronized User getCurrentUser() {
        open();
        // The presence of "userId" alone decides whether a user exists; any other missing key
        // falls back to null or 0.
        if (!preferences.contains("userId")) {
            return null;
        }
        User user = new User();
        user.setUserId(preferences.getString("userId", null));
        user.setAccessToken(preferences.getString("accessToken", null));
        user.setRefreshToken(preferences.getString("refreshToken", null));
        user.setExpiresIn(preferences.getLong("expiresIn", 0));
        user.setUserName(preferences.getString("userName", null));
        user.setPassWord(preferences.getString("passWord", null));
        return user;
    }

    public static synchronized void clearUser() {
        open();
        // clear() removes every key in this preferences file, not just the six user fields.
        preferences.edit().clear().commit();
    }
}
