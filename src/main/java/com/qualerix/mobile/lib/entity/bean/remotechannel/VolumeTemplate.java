/*
 * Read-only current and total media volume, both kept as strings, so callers must parse them
 * before any arithmetic.
 */
package com.qualerix.mobile.lib.entity.bean.remotechannel;

import com.qualerix.mobile.lib.entity.BaseBean;

public class VolumeTemplate extends BaseBean {
    private String mediaCurrent;
    private String mediaTotal;

    public String getMediaCurrent() {
        return mediaCurrent;
    }

    public String getMediaTotal() {
        return mediaTotal;
    }
}
