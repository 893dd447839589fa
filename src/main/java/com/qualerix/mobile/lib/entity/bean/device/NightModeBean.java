/*
 * Read-only bean with an action plus start and end times, all kept as strings, so no time format
 * is checked here.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class NightModeBean extends BaseBean {
    private String action;
    private String startTime;
    private String endTime;

    public String getAction() {
        return action;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
