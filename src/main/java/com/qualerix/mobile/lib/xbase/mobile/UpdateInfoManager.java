/*
 * Fetches and holds the latest app version information. requestUpdateInfo calls the config base
 * URL plus /conf/app_version_info/latest with deviceType set to android. UpdateInfoCallback then
 * stores the parsed result in updateInfo, which getUpdateInfo reads.
 */
package com.qualerix.mobile.lib.xbase.mobile;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.mobile.bean.UpdateInfoBean;

public class UpdateInfoManager {

    /**
     * Null until a request succeeds; only UpdateInfoCallback.onSucceed writes it.
     */
    UpdateInfoBean updateInfo;

    private static volatile UpdateInfoManager instance;

    private static final String LATEST_PATH = "/conf/app_version_info/latest";

    private static final String DEVICE_TYPE_PARAM = "deviceType";

    private static final String DEVICE_TYPE_ANDROID = "android";

    static UpdateInfoManager getInstance() {
        if (null == instance) {
            synchronized (UpdateInfoManager.class) {
                if (null == instance) {
                    instance = new UpdateInfoManager();
                }
            }
        }

        return instance;
    }

    private UpdateInfoManager() {

    }

    private UpdateInfoBean getUpdateInfo() {
        // Never returns null: before any successful response it builds a new empty UpdateInfoBean,
        // which is not stored, so each such call gets a fresh object.
        return updateInfo != null ? updateInfo : new UpdateInfoBean();
    }

    private void requestUpdateInfo() {
        HttpEngine.newRequest().url(RKEnvManager.getConfigEnv().getConfigBaseUrl() + LATEST_PATH).param(DEVICE_TYPE_PARAM, DEVICE_TYPE_ANDROID).build().enqueue(
                UpdateInfoBean.class, new UpdateInfoCallback(this));
    }
}
