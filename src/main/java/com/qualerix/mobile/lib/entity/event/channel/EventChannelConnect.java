package com.qualerix.mobile.lib.entity.event.channel;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * Posted (sticky) when the remote channel is logged in.
 */
public class EventChannelConnect extends BaseBean {
}
