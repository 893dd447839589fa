/*
 * Holds a login flag and an access token string, and toString prints both values.
 */
package com.qualerix.mobile.lib.entity.bean.media.v3.data;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * Description 授权信息bean
 */
public class MediaAuthData extends BaseBean {

    /**
     * Starts false, so a new instance reports not logged in until setLogin(true) is called.
     */
    private boolean isLogin;
    private String accesssToken;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getAccesssToken() {
        return accesssToken;
    }

    public void setAccesssToken(String accesssToken) {
        this.accesssToken = accesssToken;
    }

    @Override
    public String toString() {
        return "MediaAuthData{" +
                "isLogin=" + isLogin +
                ", accesssToken='" + accesssToken + '\'' +
                '}';
    }
}
