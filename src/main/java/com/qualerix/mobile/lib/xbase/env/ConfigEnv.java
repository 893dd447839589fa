package com.qualerix.mobile.lib.xbase.env;

import java.util.HashMap;
import java.util.Map;

/**
 * Config services by environment: homebase, gateway (default skill, ASR error rules), app config,
 * robot and app service. The environment is chosen with {@link #setCurrentEnv} ("dev", "pre",
 * "release", also "daily"); the default is "release". Every URL passes through {@link CloudHost},
 * so the system property {@code qualerix.cloud} points them at another host.
 */
public class ConfigEnv {
    private static final Map<String, String> HOSTS = new HashMap<>();

    static {
        HOSTS.put(AppEnv.DAILY, "https://config-daily.qualerix.example");
        HOSTS.put(AppEnv.DEV, "https://config-dev.qualerix.example");
        HOSTS.put(AppEnv.PRE, "https://config-pre.qualerix.example");
        HOSTS.put(AppEnv.RELEASE, "https://config.qualerix.example");
    }

    private static volatile String currentEnv = AppEnv.RELEASE;

    ConfigEnv() {
    }

    public static void setCurrentEnv(String env) {
        if (HOSTS.containsKey(env)) {
            currentEnv = env;
        }
    }

    public static String getEnv() {
        return currentEnv;
    }

    private static String url(String path) {
        return CloudHost.apply(HOSTS.get(currentEnv) + path);
    }

    public static String getHomebaseUrl() {
        return url("/homebase");
    }

    public static String getGatewayUrl() {
        return url("/gateway");
    }

    public static String getDefaultSkillUrl() {
        return url("/gateway/skill/default/get");
    }

    public static String getSetDefaultSkillUrl() {
        return url("/gateway/skill/default/set");
    }

    public static String getConfigBaseUrl() {
        return url("/config");
    }

    public static String getRobotUrl() {
        return url("/robot");
    }

    public static String getAppServiceUrl() {
        return url("/app-service");
    }
}
