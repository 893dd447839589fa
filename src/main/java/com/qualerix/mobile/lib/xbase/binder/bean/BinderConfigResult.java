package com.qualerix.mobile.lib.xbase.binder.bean;

/**
 * Reply of the binder config request.
 */
public class BinderConfigResult {
}
