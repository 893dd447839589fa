/*
 * Fixed constants for a release build of this library, used by XBaseManager as fallbacks when the
 * config leaves them unset.
 */
package com.qualerix.mobile.lib.xbase;

public final class XBaseBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.qualerix.mobile.lib.xbase";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 180426015;
    public static final String VERSION_NAME = "3.3.0";
}
