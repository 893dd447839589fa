package com.qualerix.mobile.lib.base.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The engine against a local server: the handler pipeline of a registered host, and the plain
 * path of hosts without a handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpEngineTest {

    /** Host the test handler serves; null switches it off. */
    static volatile String handledHost;

    private static boolean registered;

    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        if (!registered) {
            HttpEngine.addHandler(new SessionLikeHandler());
            registered = true;
        }
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws IOException {
        handledHost = null;
        server.shutdown();
    }

    @Test
    public void handlerAddsItsPartsAndShapesTheAnswer() throws Exception {
        handledHost = "127.0.0.1";
        server.enqueue(new MockResponse().setBody("{\"id\":\"r1\"}"));
        Result result = new Result();

        HttpEngine.post().url(url("/rooms")).addBody("name", "Kitchen").build()
                .enqueue(RoomBean.class, result);

        assertEquals("ok:{\"id\":\"r1\"}", result.take());
        RecordedRequest request = server.takeRequest();
        assertEquals("USER_SESSION t1", request.getHeader("Authorization"));
        assertEquals("sdk", request.getRequestUrl().queryParameter("app"));
        String form = request.getBody().readUtf8();
        assertEquals(true, form.contains("name=Kitchen") && form.contains("client=1"));
    }

    @Test
    public void handlerDecidesFailures() throws Exception {
        handledHost = "127.0.0.1";
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"code\":\"UNAVAILABLE_SESSION\"}"));
        Result result = new Result();

        HttpEngine.get().url(url("/homes")).build().enqueue(Object.class, result);

        assertEquals("handler:401:{\"code\":\"UNAVAILABLE_SESSION\"}", result.take());
    }

    @Test
    public void withoutHandlerBodiesAreTextBytesOrJson() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"a\"}"));
        server.enqueue(new MockResponse().setBody("{\"id\":\"r2\",\"name\":\"Hall\"}"));
        server.enqueue(new MockResponse().setBody("\u0008\u0001"));
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"error\":\"invalid_grant\"}"));
        String url = url("/homes/:homeId/rooms/:roomId");

        Result text = new Result();
        HttpEngine.post().url(url("/oauth/token.do")).addBody("grant_type", "password").build()
                .enqueue(text);
        assertEquals("{\"access_token\":\"a\"}", text.take());

        Result json = new Result();
        HttpEngine.put().url(url).pathParam(":homeId", "h1").pathParam(":roomId", "r2")
                .setJsonBody("{\"name\":\"Hall\"}").build().enqueue(RoomBean.class, json);
        assertEquals("Hall", ((RoomBean) json.takeObject()).getName());

        Result bytes = new Result();
        HttpEngine.post().url(url("/scode")).setProtoBytes(new byte[]{8, 1})
                .useBinaryMediaType().prepare().execute(bytes);
        assertArrayEquals(new byte[]{8, 1}, (byte[]) bytes.takeObject());

        Result failed = new Result();
        HttpEngine.post().url(url("/oauth/token.do")).build().enqueue(failed);
        assertEquals("failed:400:{\"error\":\"invalid_grant\"}", failed.take());

        server.takeRequest();
        RecordedRequest put = server.takeRequest();
        assertEquals("PUT /homes/h1/rooms/r2", put.getMethod() + " " + put.getPath());
        assertEquals("application/json; charset=utf-8", put.getHeader("Content-Type"));
        assertEquals("application/octet-stream", server.takeRequest().getHeader("Content-Type"));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + path;
    }

    /** Session-style handler: auth header, a query and a body param, text answer. */
    static final class SessionLikeHandler extends BaseHttpHandler<Object> {
        @Override
        public List<String> getFilterDomains() {
            String host = handledHost;
            return host == null ? Collections.<String>emptyList() : Collections.singletonList(host);
        }

        @Override
        public HashMap<String, String> getHeaders(Uri uri) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "USER_SESSION t1");
            return headers;
        }

        @Override
        public HashMap<String, String> getQueryParams() {
            HashMap<String, String> params = new HashMap<>();
            params.put("app", "sdk");
            return params;
        }

        @Override
        public HashMap<String, String> getBodyParams() {
            HashMap<String, String> params = new HashMap<>();
            params.put("client", "1");
            return params;
        }

        @Override
        public Object parseResponse(RequestCall requestCall, ResponseBody responseBody) throws IOException {
            return responseBody.string();
        }

        @Override
        public Object convertResult(RequestCall requestCall, Object result) {
            return "ok:" + result;
        }

        @Override
        public <D> void onFailure(RequestCall requestCall, String code, String msg, HttpCallback<D> callback) {
            callback.onFailed("handler", code + ":" + msg);
        }
    }

    static final class Result implements HttpCallback<Object> {
        final BlockingQueue<Object> queue = new ArrayBlockingQueue<>(1);

        @Override
        public void onSucceed(Object data) {
            queue.add(data);
        }

        @Override
        public void onFailed(String errorCode, String errorMsg) {
            queue.add(("handler".equals(errorCode) ? "handler:" : "failed:" + errorCode + ":") + errorMsg);
        }

        Object takeObject() throws InterruptedException {
            Object value = queue.poll(10, TimeUnit.SECONDS);
            if (value == null) {
                throw new AssertionError("no answer");
            }
            return value;
        }

        String take() throws InterruptedException {
            return String.valueOf(takeObject());
        }
    }
}
