package com.qualerix.mobile.lib.xbase.account.bean;

import android.text.TextUtils;

/**
 * The OAuth token reply of the account service (password, refresh_token and third-party grants).
 */
public class LoginResultBean {
    private String access_token;
    private String refresh_token;
    private long expires_in;
    private String user_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * A reply without both tokens cannot be stored as a session.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(refresh_token);
    }
}
