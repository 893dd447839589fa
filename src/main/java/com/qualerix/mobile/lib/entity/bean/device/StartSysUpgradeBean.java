/*
 * Read-only holder of an upgrade's version and status strings; no method here assigns either
 * field.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class StartSysUpgradeBean extends BaseBean {
    private String version;
    private String status;

    public String getVersion() {
        return version;
    }

    public String getStatus() {
        return status;
    }
}
