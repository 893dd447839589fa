/*
 * Marker event with no fields; its type alone is the message.
 */
package com.qualerix.mobile.lib.xbase.account.event;

public class RefreshSucceedEvent {
}
