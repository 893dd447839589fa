/*
 * Handles the rapi reply to the channel-token request. On success it stores the returned token in
 * the connection and opens the WebSocket; on failure it marks the token fetch as failed and
 * schedules a reconnect.
 */
package com.qualerix.mobile.lib.xbase.remotechannel;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class RCTokenCallback implements RKRapiResponseCallback {

    final RCConnection connection;
    final String token;

    RCTokenCallback(RCConnection connection, String token) {
        this.connection = connection;
        this.token = token;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        String RCToken = response.getStringResult();
        connection.connState.updateState("GettokenSuccess_notConnected");
        Logger.d("step1 getRCToken onSuccess");
        connection.rcToken = RCToken;
        // The socket is opened with the value given to connect as its retry parameter, held here
        // as token; the fetched token in rcToken is used later by the login sent from onOpen.
        connection.webSocketHolder.open(token, connection.socketListener);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        connection.connState.updateState("GettokenFailed_notConnected");
        Logger.e("step1 getRCToken onFailure errorMsg=" + errorMsg);
        // Clearing the flag first makes scheduleRetry replace any pending retry.
        connection.retryScheduled.set(false);
        connection.scheduleRetry();
    }
}
