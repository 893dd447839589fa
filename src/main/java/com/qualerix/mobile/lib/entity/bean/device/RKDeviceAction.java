/*
 * Read-only bean pairing an action string with a name string.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class RKDeviceAction extends BaseBean {
    private String action;
    private String name;

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }
}
