/*
 * Read-only bean pairing a txt string with a py string.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class CustomVtWordBean extends BaseBean {
    private String txt;
    private String py;

    public String getTxt() {
        return txt;
    }

    public String getPy() {
        return py;
    }
}
