/*
 * Sets the app environment and the config environment, then re-registers the HTTP handlers and
 * refreshes the application context. Both environment values are set before the handlers are
 * registered.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.AppContextHolder;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.env.AppEnv;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

final class EnvConfigurer {

    // 切换到测试环境
    private static void setupEnvironment() {
        RKEnvManager.getAppEnv();
        AppEnv.setCurrentEnv("daily");

        RKEnvManager.getConfigEnv();
        ConfigEnv.setCurrentEnv("dev");

        XBaseManager.registerHttpHandlers();
        AppContextHolder.refresh();
    }
}
