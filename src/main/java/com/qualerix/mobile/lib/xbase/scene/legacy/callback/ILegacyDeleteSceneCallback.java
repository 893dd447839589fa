/*
 * Legacy scene-deletion result: the deleted rid, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.scene.legacy.callback;

public interface ILegacyDeleteSceneCallback {

    void onDeleteSceneSucceed(String rid);

    void onDeleteSceneFailed(String errorCode, String errorMsg);
}
