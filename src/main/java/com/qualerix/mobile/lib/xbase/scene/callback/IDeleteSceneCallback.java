/*
 * Scene-deletion result: the deleted rid, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.scene.callback;

public interface IDeleteSceneCallback {

    void onDeleteSceneSucceed(String rid);

    void onDeleteSceneFailed(String errorCode, String errorMsg);
}
