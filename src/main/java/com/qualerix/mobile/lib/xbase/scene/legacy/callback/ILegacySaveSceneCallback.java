/*
 * Legacy scene-save result: the saved rid, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.scene.legacy.callback;

public interface ILegacySaveSceneCallback {

    void onSaveSceneSucceed(String rid);

    void onSaveSceneFailed(String errorCode, String errorMsg);
}
