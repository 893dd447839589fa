/*
 * Holds at most one okhttp WebSocket and guards every read and replacement of it with one private
 * lock. open cancels any existing socket before creating a new one from the shared OkHttpClient.
 * cancel and close drop the socket, and send writes only to the socket held at that moment.
 * isCurrent lets callers compare a given socket against the one held.
 */
package com.qualerix.mobile.lib.xbase.remotechannel;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.util.Logger;

import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 一次最多只开启一个WebSocket，故需要加同步锁。
 */
final class WebSocketHolder {
    /**
     * null whenever no socket is open.
     */
    private WebSocket webSocket;
    private final Object lock = new Object();

    public WebSocketHolder() {
    }

    public final void setWebSocket(WebSocket webSocket) {
        synchronized (lock) {
            this.webSocket = webSocket;
        }
        Logger.i("update the WebSocket");
    }

    final boolean isCurrent(WebSocket socket) {
        synchronized (lock) {
            return webSocket == socket;
        }
    }

    public final void open(String url, WebSocketListener listener) {
        // The request is built before taking the lock, so the lock is held only while the socket
        // is swapped.
        Request request = new Request.Builder().url(url).build();
        synchronized (lock) {
            if (null != webSocket) {
                // cancel drops the old socket at once, without a close handshake, so only one
                // socket is ever held.
                webSocket.cancel();
                webSocket = null;
            }
            webSocket = HttpEngine.getInstance().getOkHttpClient().newWebSocket(request, listener);
            Logger.i("step 2 open the WebSocket");
        }
    }

    public final void cancel() {
        synchronized (lock) {
            Logger.i("cancel the WebSocket");
            if (null != webSocket) {
                webSocket.cancel();
                webSocket = null;
            }
        }
    }

    /**
     * Unlike cancel, this sends a close frame with the given code and reason before the socket is
     * dropped.
     */
    private void close(int code, String reason) {
        synchronized (lock) {
            Logger.i("close the WebSocket.");
            if (null != webSocket) {
                webSocket.close(code, reason);
                webSocket = null;
            }
        }
    }

    public final boolean send(ByteString byteStr) {
        synchronized (lock) {
            if (byteStr != null && webSocket != null) {
                // WebSocket.send only queues the bytes. false means okhttp refused them, for
                // example because the socket is already closing.
                return webSocket.send(byteStr);
            } else {
                Logger.e("WebSocketHolder send btyes is null or webSocket is null do nothing");
                return false;
            }
        }
    }

}
