/*
 * Marker event with no fields; receivers act on its type alone.
 */
package com.qualerix.mobile.lib.entity.event.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;

public class EventUpdateDoc extends BaseBean {
}
