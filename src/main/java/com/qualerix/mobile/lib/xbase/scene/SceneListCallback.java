/*
 * Turns a rapi response for the scene list into a List<SceneBean> and gives it to the
 * ISceneCallback. It then puts the same list into LegacySceneManager. A response that is not
 * marked successful is reported as a failure with code -1.
 */
package com.qualerix.mobile.lib.xbase.scene;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;
import com.qualerix.mobile.lib.xbase.scene.bean.SceneBean;
import com.qualerix.mobile.lib.xbase.scene.callback.ISceneCallback;
import com.qualerix.mobile.lib.xbase.scene.legacy.LegacySceneManager;

import java.util.List;

final class SceneListCallback implements RKRapiResponseCallback {
    
    SceneListCallback(SceneManager manager, ISceneCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
    
    final SceneManager manager;
    
    final ISceneCallback callback;

    @Override
    public final void onSucceed(RKRapiResponse rapiResponse) {
        // A response that arrives but is not successful is sent to onFailed, so the caller handles
        // service errors and transport errors on one path.
        if (!rapiResponse.isSuccess()) {
            callback.onFailed("-1", "can't find data");
            return;
        }
        String stringResult = rapiResponse.getStringResult();
        Logger.i("get scene list response: " + stringResult);
        // The raw string and the list parsed from it are both logged, so parsing problems show up
        // in the log.
        List<SceneBean> resList = JsonHelper.fromJsonList(stringResult, SceneBean.class);
        Logger.i("parse scene list: " + JsonHelper.toJson(resList));
        // The callback runs before the legacy update, so an exception thrown by the callback stops
        // LegacySceneManager from getting the list.
        callback.onSucceed(resList);
        LegacySceneManager.getInstance().updateSceneList(resList);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        callback.onFailed(errorCode, errorMsg);
    }
}
