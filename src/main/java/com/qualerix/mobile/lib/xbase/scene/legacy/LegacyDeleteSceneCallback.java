/*
 * Finishes a scene (recipe) deletion once the remote API answers. On a successful response it
 * drops the scene from the manager's trigger records, its sceneMap and its sceneList, then reports
 * the rid to the caller's callback. On failure it only logs and forwards the error code and
 * message. The manager's package-visible collections are edited directly, so this runs against
 * state that LegacySceneManager owns and shares.
 */
package com.qualerix.mobile.lib.xbase.scene.legacy;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;
import com.qualerix.mobile.lib.xbase.scene.bean.SceneBean;
import com.qualerix.mobile.lib.xbase.scene.legacy.callback.ILegacyDeleteSceneCallback;

import java.util.Iterator;
import java.util.List;

final class LegacyDeleteSceneCallback implements RKRapiResponseCallback {
    private final LegacySceneManager manager;
    private final SceneBean sceneBean;
    private final ILegacyDeleteSceneCallback callback;

    LegacyDeleteSceneCallback(LegacySceneManager manager, SceneBean sceneBean, ILegacyDeleteSceneCallback callback) {
        this.manager = manager;
        this.sceneBean = sceneBean;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        // A null response, or one whose isSuccess is false, is treated as a failure here; only the
        // log below is written, and the caller's callback is not notified.
        if (response != null && response.isSuccess()) {
            response.getStringResult();
            Logger.i("delete recipe: " + sceneBean.getRid() + " successfully");
            List<String> triggers = sceneBean.getTriggers();
            // A scene with triggers a and b causes two removeTriggerRecord calls, each paired with
            // this rid; a null trigger list skips the step.
            if (triggers != null) {
                Iterator<String> triggerIterator = triggers.iterator();

                while (triggerIterator.hasNext()) {
                    String trigger = triggerIterator.next();
                    manager.removeTriggerRecord(trigger, sceneBean.getRid());
                }
            }

            if (manager.sceneMap != null && manager.sceneMap.containsKey(sceneBean.getRid())) {
                manager.sceneMap.remove(sceneBean.getRid());
            }

            Iterator<SceneBean> sceneIterator = manager.sceneList.iterator();

            // Only the first entry whose rid matches is removed, and the loop stops right after
            // it.
            while (sceneIterator.hasNext()) {
                SceneBean bean = sceneIterator.next();
                if (bean.getRid().equals(sceneBean.getRid())) {
                    manager.sceneList.remove(bean);
                    break;
                }
            }

            // The callback is optional; with null the deletion completes silently.
            if (callback != null) {
                callback.onDeleteSceneSucceed(sceneBean.getRid());
            }
        } else {
            Logger.e("delete recipe: " + sceneBean.getRid() + " onSuccess with invalid response");
        }
    }

    @Override
    public final void onFailed(String errCode, String errMsg) {
        Logger.e("delete recipe: " + sceneBean.getRid() + " onFailed with errorCode: " + errCode + ", errorMsg: " + errMsg);
        if (callback != null) {
            callback.onDeleteSceneFailed(errCode, errMsg);
        }
    }
}
