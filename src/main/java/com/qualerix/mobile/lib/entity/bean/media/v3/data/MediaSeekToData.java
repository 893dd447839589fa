/*
 * Holds a seek offset, kept as a string rather than a number.
 */
package com.qualerix.mobile.lib.entity.bean.media.v3.data;

import com.qualerix.mobile.lib.entity.BaseBean;

public class MediaSeekToData extends BaseBean {
    private String offset;

    public String getOffset() {
        return offset;
    }
}
