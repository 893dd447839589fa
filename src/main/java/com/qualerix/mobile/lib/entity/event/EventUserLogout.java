package com.qualerix.mobile.lib.entity.event;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * Posted when the user logs out.
 */
public class EventUserLogout extends BaseBean {
}
