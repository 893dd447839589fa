/*
 * Turns WebSocket events for one RCConnection into state changes, retries and message routing.
 * onOpen records the socket and sends the login packet. A login reply either sets LoginSuccess and
 * pings every device, or marks LoginFailed and schedules a retry. Close and failure events from
 * the socket the holder still treats as current clear it, set Disconnect_notLogin and schedule a
 * reconnect, while events from older sockets are dropped. Incoming msg packets are routed by topic
 * to the pinger or to RemoteChannelDispatcher.
 */
package com.qualerix.mobile.lib.xbase.remotechannel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.protobuf.RCPkgPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;

import java.util.List;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

final class RCSocketListener extends WebSocketListener {

    final RCConnection connection;

    RCSocketListener(RCConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onClosed(final WebSocket webSocket, int code, String reason) {

        super.onClosed(webSocket, code, reason);
        Logger.e("RCConnection onClosed reason=" + reason);
        // A socket this connection already let go (disconnect or a newer open cancelled it) no
        // longer drives the shared state or retries.
        if (!connection.webSocketHolder.isCurrent(webSocket)) {
            return;
        }
        connection.webSocketHolder.setWebSocket(null);
        connection.connState.updateState("Disconnect_notLogin");
        // Clearing the flag before scheduleRetry makes this close replace any pending retry
        // instead of being skipped.
        connection.retryScheduled.set(false);
        connection.scheduleRetry();
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {

        super.onFailure(webSocket, t, response);
        Logger.e("RCConnection onFailure t=" + t.getMessage() + " cause=" + t.getCause());
        if (!connection.webSocketHolder.isCurrent(webSocket)) {
            return;
        }
        // Closes with code 1000, the normal-closure code, then runs the same reset and retry as
        // onClosed.
        webSocket.close(1000, null);
        connection.connState.updateState("Disconnect_notLogin");
        connection.webSocketHolder.setWebSocket(null);
        connection.retryScheduled.set(false);
        connection.scheduleRetry();
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {

        super.onMessage(webSocket, bytes);
        RCPkgPBWrap.RCPkgPB rcPkgPB = RCConnection.parsePacket(bytes);
        if (rcPkgPB == null) {
            Logger.w("RCConnection onMessage rcPkgPb ==null !");
        } else {
            Logger.d("MsgType: " + rcPkgPB.getMsgType());
            if (RCPkgPBWrap.RCPkgPB.MsgType.login.equals(rcPkgPB.getMsgType())) {
                Logger.i("pkgPB type is --------login");

                // A rejected login schedules a retry; the retry runs connect again, which fetches
                // a fresh channel token.
                if (!rcPkgPB.getSuccess()) {
                    connection.connState.updateState("LoginFailed");
                    Logger.e("login is failed!");
                    connection.retryScheduled.set(false);
                    connection.scheduleRetry();
                } else {
                    Logger.d("login is success ---");
                    connection.connState.updateState("LoginSuccess");
                    // true marks this as the first ping round right after login.
                    connection.pinger.pingAllDevices(true);
                }
            } else if (RCPkgPBWrap.RCPkgPB.MsgType.ack.equals(rcPkgPB.getMsgType())) {
                // ACK packets are only logged.
                Logger.i("pkgPB type is -------- ACK success=" + rcPkgPB.getSuccess());
            } else if (RCPkgPBWrap.RCPkgPB.MsgType.msg.equals(rcPkgPB.getMsgType())) {

                List<RCMsgPBWrap.RCMsgPB> msgList = rcPkgPB.getMsgsList();
                if (msgList == null || msgList.isEmpty()) {
                    Logger.w("msg list empty");
                } else {
                    // Only the first message in the packet is handled; any others in the list are
                    // ignored.
                    RCMsgPBWrap.RCMsgPB message = rcPkgPB.getMsgs(0);
                    String topic = message.getMsgTopic();

                    // Messages lacking a sender or a receiver are dropped before routing.
                    if (TextUtils.isEmpty(message.getFrom()) || TextUtils.isEmpty(message.getTo())) {
                        Logger.w("get rc msg from: " + message.getFrom()+ " ;to:" + message.getTo() + " ignore..");
                        return;
                    }

                    Logger.d("get rc msg - topic: " + topic + ", from: " + message.getFrom() +" ;to: " + message.getTo()
                            + ", txt: " +message.getMsgTxt() + " ;msgId=" + message.getMsgId());

                    // "version" replies feed the pinger's pong handling, a "login" from a device
                    // triggers a ping of that device by its sender id, and every other topic goes
                    // to RemoteChannelDispatcher.
                    switch (topic) {

                        case "version":
                            connection.pinger.onMessagePong(message);
                            break;

                        case "login":
                            RKDevice device = new RKDevice(message.getFrom());
                            connection.pinger.pingDevice(device);
                            break;

                        default:
                            RemoteChannelDispatcher.dispatchMessage(message);
                    }

                }

            }
        }
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // The socket is stored before sendLogin, which sends through the holder.
        connection.webSocketHolder.setWebSocket(webSocket);
        connection.connState.updateState("Connected_notLogin");

        // rcToken was set by RCTokenCallback before the socket was opened.
        connection.sendLogin(connection.rcToken);
    }
}
