package com.qualerix.mobile.lib.entity.event;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * Posted when the server reports the login as no longer valid.
 */
public class EventUserLoginInvalid extends BaseBean {
}
