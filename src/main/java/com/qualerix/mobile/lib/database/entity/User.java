package com.qualerix.mobile.lib.database.entity;

import android.text.TextUtils;

/**
 * The logged-in user as stored by {@link com.qualerix.mobile.lib.xbase.storage.UserDao}.
 * expiresIn is the absolute expiry in epoch seconds; passWord is the MD5 the login sent.
 */
public class User {
    private String userId;
    private String accessToken;
    private String refreshToken;
    private long expiresIn;
    private String userName;
    private String passWord;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    /**
     * A user without id or access token holds no session.
     */
    public boolean isInValid() {
        return TextUtils.isEmpty(userId) || TextUtils.isEmpty(accessToken);
    }
}
