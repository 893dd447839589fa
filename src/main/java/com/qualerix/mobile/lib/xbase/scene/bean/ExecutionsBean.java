/*
 * One scene execution; LegacySceneManager indexes its voice word under the scene's rid.
 */
package com.qualerix.mobile.lib.xbase.scene.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class ExecutionsBean extends BaseBean {
    private String voice;

    public String getVoice() {
        return voice;
    }
}
