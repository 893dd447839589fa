/*
 * Adapts the legacy save-scene callback to ISaveSceneCallback. It maps the legacy result methods
 * to the new names and passes on the saved rid, or the error code and message.
 */
package com.qualerix.mobile.lib.xbase.scene;

import com.qualerix.mobile.lib.xbase.scene.callback.ISaveSceneCallback;
import com.qualerix.mobile.lib.xbase.scene.legacy.callback.ILegacySaveSceneCallback;

/**
 * 保存场景回调适配器
 */

final class SaveSceneCallbackAdapter implements ILegacySaveSceneCallback {
    
    SaveSceneCallbackAdapter(SceneManager manager, ISaveSceneCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
    
    final SceneManager manager;
    
    final ISaveSceneCallback callback;

    @Override
    public final void onSaveSceneSucceed(String rid) {
        // A null callback is accepted; the result is then dropped with no notice.
        if (callback != null) {
            callback.onSaveSucceed(rid);
        }
    }

    @Override
    public final void onSaveSceneFailed(String errorCode, String errorMsg) {
        if (callback != null) {
            callback.onSaveFailed(errorCode, errorMsg);
        }
    }
}
