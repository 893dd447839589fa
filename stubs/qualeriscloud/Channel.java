/*
 * Stand-in for the cloud's remote channel: a WebSocket on loopback carrying binary RCPkgPB frames.
 * A connection logs in with token "<userId>:<rcToken>" (the token RAPI getToken issued); after
 * that its RCMsgPB messages go to the account's speakers (each acknowledged), and what a speaker
 * says goes to every connection logged in as its owner.
 */
package qualeriscloud;

import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap.RCMsgPB;
import com.qualerix.mobile.lib.base.protobuf.RCPkgPBWrap.RCPkgPB;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;

class Channel {
    private final CloudServer cloud;
    private final Map<WebSocket, String> logins = new ConcurrentHashMap<>();

    Channel(CloudServer cloud) {
        this.cloud = cloud;
    }

    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                try {
                    receive(socket, RCPkgPB.parseFrom(bytes.toByteArray()));
                } catch (Exception e) {
                    socket.close(1003, "bad frame");
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                logins.remove(socket);
                socket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                logins.remove(socket);
            }
        });
    }

    private void receive(WebSocket socket, RCPkgPB pkg) {
        if (pkg.getMsgType() == RCPkgPB.MsgType.login) {
            String[] token = pkg.getToken().split(":", 2);
            boolean ok;
            synchronized (cloud) {
                CloudServer.Account account = cloud.accounts.get(token[0]);
                ok = token.length == 2 && account != null && token[1].equals(account.rcToken);
            }
            if (ok) {
                logins.put(socket, token[0]);
            }
            send(socket, RCPkgPB.newBuilder().setPversion("1.0.0").setMsgType(RCPkgPB.MsgType.login).setSuccess(ok));
            return;
        }
        String userId = logins.get(socket);
        boolean ok = userId != null && (pkg.getMsgType() == RCPkgPB.MsgType.chk || pkg.getMsgsCount() > 0);
        Speaker speaker = null;
        for (RCMsgPB msg : pkg.getMsgsList()) {
            synchronized (cloud) {
                CloudServer.Account account = userId == null ? null : cloud.accounts.get(userId);
                speaker = account == null || !userId.equals(msg.getFrom()) ? null : account.speakers.get(msg.getTo());
            }
            ok &= speaker != null;
        }
        send(socket, RCPkgPB.newBuilder().setPversion("1.0.0").setMsgType(RCPkgPB.MsgType.ack).setSuccess(ok));
        if (ok && speaker != null) {
            for (RCMsgPB msg : pkg.getMsgsList()) {
                try {
                    speaker.receive(msg.getMsgTopic(), msg.getMsgTxt());
                } catch (RuntimeException e) {
                    // a message the speaker can't read is dropped, as a device would; the channel stays up
                    System.err.println("speaker " + speaker.id + " dropped " + msg.getMsgTopic() + ": " + e);
                }
            }
        }
    }

    /** Sends one message from a speaker (or the cloud) to every connection of the user. */
    void toUser(String userId, String from, String topic, String text) {
        RCMsgPB msg = RCMsgPB.newBuilder().setFrom(from).setTo(userId).setMsgId(UUID.randomUUID().toString())
                .setMsgTopic(topic).setMsgTxt(text == null ? "" : text)
                .setMsgStamp(String.valueOf(System.currentTimeMillis())).build();
        for (Map.Entry<WebSocket, String> login : logins.entrySet()) {
            if (login.getValue().equals(userId)) {
                send(login.getKey(), RCPkgPB.newBuilder().setPversion("1.0.0")
                        .setMsgType(RCPkgPB.MsgType.msg).addMsgs(msg));
            }
        }
    }

    /** Whether a connection is logged in as the user. */
    boolean loggedIn(String userId) {
        return logins.containsValue(userId);
    }

    void closeAll() {
        for (WebSocket socket : logins.keySet()) {
            socket.close(1001, "server stopping");
        }
        logins.clear();
    }

    private static void send(WebSocket socket, RCPkgPB.Builder pkg) {
        socket.send(ByteString.of(pkg.build().toByteArray()));
    }
}
