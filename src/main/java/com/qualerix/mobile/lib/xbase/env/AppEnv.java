package com.qualerix.mobile.lib.xbase.env;

import java.util.HashMap;
import java.util.Map;

/**
 * App services by environment: account (OAuth, third-party bind), SMS code, register, reset
 * password, RAPI and the remote channel. The environment is chosen with {@link #setCurrentEnv}
 * ("daily", "dev", "pre", "release"); the default is "release". Every URL passes through
 * {@link CloudHost}, so the system property {@code qualerix.cloud} points them at another host.
 */
public class AppEnv {
    public static final String DAILY = "daily";
    public static final String DEV = "dev";
    public static final String PRE = "pre";
    public static final String RELEASE = "release";

    private static final Map<String, String[]> HOSTS = new HashMap<>();

    static {
        // account host, rapi host, remote channel host
        HOSTS.put(DAILY, new String[]{"https://account-daily.qualerix.example",
                "https://rapi-daily.qualerix.example", "wss://rc-daily.qualerix.example"});
        HOSTS.put(DEV, new String[]{"https://account-dev.qualerix.example",
                "https://rapi-dev.qualerix.example", "wss://rc-dev.qualerix.example"});
        HOSTS.put(PRE, new String[]{"https://account-pre.qualerix.example",
                "https://rapi-pre.qualerix.example", "wss://rc-pre.qualerix.example"});
        HOSTS.put(RELEASE, new String[]{"https://account.qualerix.example",
                "https://rapi.qualerix.example", "wss://rc.qualerix.example"});
    }

    private static volatile String currentEnv = RELEASE;

    AppEnv() {
    }

    public static void setCurrentEnv(String env) {
        if (HOSTS.containsKey(env)) {
            currentEnv = env;
        }
    }

    public static String getCurrentEnv() {
        return currentEnv;
    }

    private static String host(int index) {
        return HOSTS.get(currentEnv)[index];
    }

    public static String getAccountServiceUrl() {
        return CloudHost.apply(host(0) + "/account");
    }

    public static String getAccountUrl() {
        return getAccountServiceUrl();
    }

    public static String getSmsUrl() {
        return CloudHost.apply(host(0) + "/account/scode.do");
    }

    public static String getScodeUrl() {
        return getSmsUrl();
    }

    public static String getRegisterUrl() {
        return CloudHost.apply(host(0) + "/account/register.do");
    }

    public static String getResetPasswordUrl() {
        return CloudHost.apply(host(0) + "/account/resetPassword.do");
    }

    public static String getRapiUrl() {
        return CloudHost.apply(host(1) + "/rapi");
    }

    public static String getRemoteChannelUrl() {
        return CloudHost.apply(host(2) + "/rc");
    }
}
