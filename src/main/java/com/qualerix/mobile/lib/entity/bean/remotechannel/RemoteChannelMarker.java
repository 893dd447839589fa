/*
 * Declares an empty, package-private final class that holds no state.
 */
package com.qualerix.mobile.lib.entity.bean.remotechannel;

final class RemoteChannelMarker {
}
