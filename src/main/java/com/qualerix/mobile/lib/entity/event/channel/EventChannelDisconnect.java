package com.qualerix.mobile.lib.entity.event.channel;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * Posted when the remote channel leaves the logged-in state.
 */
public class EventChannelDisconnect extends BaseBean {
}
