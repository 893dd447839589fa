/*
 * Carries a music volume level as an int, which reads 0 until setMusic is called.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class VolumeBean extends BaseBean {
    private int music;

    public void setMusic(int music) {
        this.music = music;
    }
}
