package com.qualerix.mobile.lib.xbase;

import com.qualerix.mobile.lib.base.protobuf.ParameterPBWrap;
import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.protobuf.RCPkgPBWrap;
import com.qualerix.mobile.lib.base.protobuf.RapiReqPBWrap;
import com.qualerix.mobile.lib.base.protobuf.RapiResPBWrap;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * The SDK's cloud and one speaker for the tests, on 127.0.0.1 (qualerix.cloud points the SDK here):
 * account OAuth, RAPI (answers per API name) and the remote channel WebSocket with a device that
 * answers pings of the devices in {@link #online}.
 */
final class FakeCloud extends Dispatcher {
    interface Rapi {
        RapiResPBWrap.RapiResPB answer(RapiReqPBWrap.RapiReqPB request);
    }

    final MockWebServer server = new MockWebServer();
    final Map<String, Rapi> rapi = new ConcurrentHashMap<>();
    final BlockingQueue<Map<String, String>> tokenForms = new LinkedBlockingQueue<>();
    /** The RAPI calls but the remote channel's token requests. */
    final BlockingQueue<RapiReqPBWrap.RapiReqPB> rapiCalls = new LinkedBlockingQueue<>();
    final BlockingQueue<RCMsgPBWrap.RCMsgPB> deviceInbox = new LinkedBlockingQueue<>();
    final Set<String> online = new CopyOnWriteArraySet<>();
    volatile String loginToken;
    volatile String rcLogin;
    volatile WebSocket socket;
    volatile int revokes;

    void start() throws Exception {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("qualerix.cloud", "http://127.0.0.1:" + server.getPort());
        rapi.put("com.qualerix.framework.msg.getToken", answer -> ok("rc-token"));
    }

    void stop() throws Exception {
        System.clearProperty("qualerix.cloud");
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        try {
            if (path.startsWith("/account/oauth/token.do")) {
                Map<String, String> form = form(request.getBody());
                tokenForms.add(form);
                String token = "refresh_token".equals(form.get("grant_type")) ? "at-2" : "at-1";
                return json("{\"access_token\":\"" + token + "\",\"refresh_token\":\"rt-1\","
                        + "\"expires_in\":7200,\"user_id\":\"u1\"}");
            }
            if (path.startsWith("/account/oauth/revoke.do")) {
                revokes++;
                return json("{}");
            }
            if (path.startsWith("/rapi")) {
                RapiReqPBWrap.RapiReqPB call = RapiReqPBWrap.RapiReqPB.parseFrom(request.getBody().readByteArray());
                if (!call.getApiName().endsWith("msg.getToken")) {
                    rapiCalls.add(call);
                }
                Rapi answer = rapi.get(call.getApiName());
                RapiResPBWrap.RapiResPB res = answer == null ? fail(404, "no api") : answer.answer(call);
                return new MockResponse().setBody(new Buffer().write(res.toByteArray()));
            }
            if (path.startsWith("/rc")) {
                return new MockResponse().withWebSocketUpgrade(new Speaker());
            }
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** Sends a message of the device to the app. */
    void fromDevice(String deviceId, String topic, String text) {
        RCMsgPBWrap.RCMsgPB msg = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(deviceId).setTo("u1")
                .setMsgId("m-" + System.nanoTime()).setMsgStamp(String.valueOf(System.currentTimeMillis())).setMsgTopic(topic).setMsgTxt(text).build();
        socket.send(ByteString.of(RCPkgPBWrap.RCPkgPB.newBuilder().setMsgType(RCPkgPBWrap.RCPkgPB.MsgType.msg)
                .setPversion("1.0.0").addMsgs(msg).build().toByteArray()));
    }

    private final class Speaker extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            try {
                RCPkgPBWrap.RCPkgPB pkg = RCPkgPBWrap.RCPkgPB.parseFrom(bytes.toByteArray());
                if (pkg.getMsgType() == RCPkgPBWrap.RCPkgPB.MsgType.login) {
                    rcLogin = pkg.getToken();
                    webSocket.send(ByteString.of(RCPkgPBWrap.RCPkgPB.newBuilder()
                            .setMsgType(RCPkgPBWrap.RCPkgPB.MsgType.login).setSuccess(true).build().toByteArray()));
                    return;
                }
                for (RCMsgPBWrap.RCMsgPB msg : pkg.getMsgsList()) {
                    deviceInbox.add(msg);
                    if ("version".equals(msg.getMsgTopic()) && online.contains(msg.getTo())) {
                        fromDevice(msg.getTo(), "version", "ok");
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static RapiResPBWrap.RapiResPB ok(String text) {
        return RapiResPBWrap.RapiResPB.newBuilder().setSuccess(true)
                .setResult(ParameterPBWrap.ParameterPB.newBuilder().setName("result")
                        .setType(ParameterPBWrap.ParameterPB.ParaType.type_string).setStringParam(text))
                .build();
    }

    static RapiResPBWrap.RapiResPB okBool(boolean value) {
        return RapiResPBWrap.RapiResPB.newBuilder().setSuccess(true)
                .setResult(ParameterPBWrap.ParameterPB.newBuilder().setName("result")
                        .setType(ParameterPBWrap.ParameterPB.ParaType.type_bool).setBoolParam(value))
                .build();
    }

    static RapiResPBWrap.RapiResPB fail(int code, String msg) {
        return RapiResPBWrap.RapiResPB.newBuilder().setSuccess(false).setErrorCode(code).setErrorMsg(msg).build();
    }

    static String param(RapiReqPBWrap.RapiReqPB call, String name) {
        for (ParameterPBWrap.ParameterPB p : call.getParamList()) {
            if (name.equals(p.getName())) {
                return p.getStringParam();
            }
        }
        return null;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static Map<String, String> form(Buffer body) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return fields;
    }
}
