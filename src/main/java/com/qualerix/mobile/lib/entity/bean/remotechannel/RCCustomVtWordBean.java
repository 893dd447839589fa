/*
 * Read-only custom word entry with action, txt, py and oldTxt strings; EventCustomConfigChange
 * carries a list of these as vt_words.
 */
package com.qualerix.mobile.lib.entity.bean.remotechannel;

import com.qualerix.mobile.lib.entity.BaseBean;

public class RCCustomVtWordBean extends BaseBean {
    private String action;
    private String txt;
    private String py;
    private String oldTxt;

    public String getAction() {
        return action;
    }

    public String getTxt() {
        return txt;
    }

    public String getPy() {
        return py;
    }

    public String getOldTxt() {
        return oldTxt;
    }
}
