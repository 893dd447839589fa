/*
 * Carries build settings for XBaseManager.init, created through the nested Builder. The Builder
 * fills a single instance and returns that same object from build. XBaseManager keeps the
 * reference and reads the getters on every call, so public setters used after init change what it
 * reports. Debug can only be switched on, through openDebug, because setDebug is private.
 */
package com.qualerix.mobile.lib.xbase;

public final class XBaseConfig {
    /**
     * Starts false; no public method sets it, and nothing turns it back off once openDebug has
     * run.
     */
    private boolean debug;
    private String applicationId;
    /**
     * Left at 0 when not given; XBaseManager treats any value of 0 or below as unset and uses
     * XBaseBuildConfig.VERSION_CODE.
     */
    private int versionCode;
    private String versionName;
    private String flavor;
    private String buildType;

    public final boolean isDebug() {
        return debug;
    }

    private void setDebug(boolean debug) {
        this.debug = debug;
    }

    public final String getApplicationId() {
        return applicationId;
    }

    public final void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public final String getFlavor() {
        return flavor;
    }

    public final void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public final String getBuildType() {
        return buildType;
    }

    public final void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public static class Builder {
        private XBaseConfig mConfig = null;

        public Builder() {
            mConfig = new XBaseConfig();
        }

        /**
         * One-way switch: the Builder has no way to clear debug again.
         */
        public XBaseConfig.Builder openDebug() {
            mConfig.debug = true;
            return this;
        }

        public XBaseConfig.Builder applicationId(String applicationId) {
            mConfig.setApplicationId(applicationId);
            return this;
        }

        public XBaseConfig.Builder versionCode(int versionCode) {
            mConfig.setVersionCode(versionCode);
            return this;
        }

        public XBaseConfig.Builder versionName(String versionName) {
            mConfig.setVersionName(versionName);
            return this;
        }

        public XBaseConfig.Builder flavor(String flavor) {
            mConfig.setFlavor(flavor);
            return this;
        }

        public XBaseConfig.Builder buildType(String buildType) {
            mConfig.setBuildType(buildType);
            return this;
        }

        public XBaseConfig build() {
            // Returns the Builder's own instance, so further Builder calls keep changing the
            // returned config.
            return mConfig;
        }
    }
}
