/*
 * A scene sample that holds only its scene type string.
 */
package com.qualerix.mobile.lib.xbase.scene.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class SceneSampleBean extends BaseBean {
    private String sceneType;

    public String getSceneType() {
        return sceneType;
    }
}
