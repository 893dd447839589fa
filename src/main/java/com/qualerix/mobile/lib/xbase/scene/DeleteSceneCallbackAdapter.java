/*
 * Adapts the legacy delete-scene callback to IDeleteSceneCallback. On success it passes on the
 * deleted rid, and on failure the error code and message. The callback may be null, and results
 * are then dropped.
 */
package com.qualerix.mobile.lib.xbase.scene;

import com.qualerix.mobile.lib.xbase.scene.callback.IDeleteSceneCallback;
import com.qualerix.mobile.lib.xbase.scene.legacy.callback.ILegacyDeleteSceneCallback;

/**
 * 删除场景回调适配器
 */

final class DeleteSceneCallbackAdapter implements ILegacyDeleteSceneCallback {
    
    DeleteSceneCallbackAdapter(SceneManager manager, IDeleteSceneCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
    
    final SceneManager manager;
    
    final IDeleteSceneCallback callback;

    @Override
    public final void onDeleteSceneSucceed(String rid) {
        // The null check lets callers delete a scene without listening for the outcome.
        if (callback != null) {
            callback.onDeleteSceneSucceed(rid);
        }
    }

    @Override
    public final void onDeleteSceneFailed(String errorCode, String errorMsg) {
        // With no callback, a failure is dropped and is not logged here either.
        if (callback != null) {
            callback.onDeleteSceneFailed(errorCode, errorMsg);
        }
    }
}
