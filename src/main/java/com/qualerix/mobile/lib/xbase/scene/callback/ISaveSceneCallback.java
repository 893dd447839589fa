/*
 * Scene-save result: the saved rid, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.scene.callback;

public interface ISaveSceneCallback {

    void onSaveSucceed(String rid);

    void onSaveFailed(String errorCode, String errorMsg);
}
