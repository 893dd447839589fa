/*
 * Scene-list result: the list of SceneBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.scene.callback;

import com.qualerix.mobile.lib.xbase.scene.bean.SceneBean;

import java.util.List;

public interface ISceneCallback {

    void onSucceed(List<SceneBean> sceneList);

    void onFailed(String errorCode, String errorMsg);
}
