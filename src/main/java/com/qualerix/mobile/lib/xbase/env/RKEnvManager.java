package com.qualerix.mobile.lib.xbase.env;

/**
 * One entry to both environment tables. Callers reach the same values as {@link AppEnv} (init,
 * getEnv, getAppEnv) or as {@link ConfigEnv} (getConfigEnv, getEnvConfig, getInstance).
 */
public class RKEnvManager {
    private static final AppEnv APP_ENV = new AppEnv();
    private static final ConfigEnv CONFIG_ENV = new ConfigEnv();
    private static final RKEnvManager INSTANCE = new RKEnvManager();

    private RKEnvManager() {
    }

    public static RKEnvManager getInstance() {
        return INSTANCE;
    }

    public static AppEnv init() {
        return APP_ENV;
    }

    public static AppEnv getEnv() {
        return APP_ENV;
    }

    public static AppEnv getAppEnv() {
        return APP_ENV;
    }

    public static ConfigEnv getConfigEnv() {
        return CONFIG_ENV;
    }

    public static ConfigEnv getEnvConfig() {
        return CONFIG_ENV;
    }

    public String getHomebaseUrl() {
        return ConfigEnv.getHomebaseUrl();
    }

    public static String getGatewayUrl(String path) {
        return ConfigEnv.getGatewayUrl() + path;
    }

    public static String getAsrErrorUrl(String action) {
        return ConfigEnv.getGatewayUrl() + "/asr-error" + action;
    }
}
