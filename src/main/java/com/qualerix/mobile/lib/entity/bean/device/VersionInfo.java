/*
 * Read-only view of a version string, its changelog and whether an update is available;
 * updateAvailable reads false until the field is assigned.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class VersionInfo extends BaseBean {
    private String version;
    private String changelog;
    private boolean updateAvailable;

    public String getVersion() {
        return version;
    }

    public String getChangelog() {
        return changelog;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }
}
