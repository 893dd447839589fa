/*
 * Bean carrying a single action string, with only a getter.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class CommonModeBean extends BaseBean {
    private String action;

    public String getAction() {
        return action;
    }
}
