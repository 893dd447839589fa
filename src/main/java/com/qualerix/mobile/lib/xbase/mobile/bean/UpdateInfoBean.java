package com.qualerix.mobile.lib.xbase.mobile.bean;

/**
 * The latest app version info from the config service.
 */
public class UpdateInfoBean {
}
