/*
 * Before each test, starts a MockWebServer on the loopback address, points ApiManager at it
 * through a system property, stores a token in shared preferences and takes the app's Retrofit.
 * Tests queue answers with reply, build success bodies with ok, take requests in arrival order
 * with request and decode form bodies with form. Callbacks are collected by Result or Sub and read
 * through await, which idles the main looper until a value arrives or ten seconds pass. After each
 * test the property is cleared and the server shut down, so the address does not carry over to the
 * next test.
 */
package com.alrirel.microschoolteacher.net;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alrirel.microschoolteacher.Http.Interfacebace;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** A MockWebServer on 127.0.0.1 that the app's server addresses point at (school.server), a stored token. */
public abstract class ServerTestBase {

    protected static final String TOKEN = "tok-123";
    protected MockWebServer server;
    protected Retrofit retrofit;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system choose a free port. The property must be set before getRetrofit
        // so the base URL uses that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(ApiManager.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        storeToken(TOKEN);
        retrofit = ApiManager.getInstance().getRetrofit();
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(ApiManager.SERVER_PROPERTY);
        server.shutdown();
    }

    protected static void storeToken(String token) {
        // Writes to the schoolname preferences under the key token. commit writes synchronously,
        // so the value is in place before the first request.
        RuntimeEnvironment.getApplication().getSharedPreferences("schoolname", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    protected void reply(String json) {
        // Each call queues one answer, and the server hands queued answers out in order, one per
        // request.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    protected static String ok(String datas) {
        // For example, ok("{}") gives a body with result code 0, msg ok and an empty datas object.
        return "{\"result\":{\"code\":\"0\",\"msg\":\"ok\"},\"datas\":" + datas + "}";
    }

    protected RecordedRequest request() throws Exception {
        // Each call takes one request in arrival order and waits at most ten seconds. The test
        // fails if none arrived.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    /**
     * Decodes a URL-encoded body. Pairs are split on &, and each pair only on its first =, so
     * values may contain =. A key without = maps to an empty string, empty pairs from a blank body
     * are skipped, and a later duplicate key overwrites an earlier one. For example, a=1&b=&c
     * gives a=1, b empty and c empty. Reading the body consumes the buffer, so a request can be
     * decoded only once.
     */
    protected static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        String body = request.getBody().readUtf8();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return fields;
    }

    /** Runs the main looper until the value arrives (callbacks are delivered on the main thread). */
    protected static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // The loop polls every 10 ms, idling the main looper on each pass so queued callbacks get
        // delivered. A delivered null cannot be told apart from no delivery and ends in the
        // no-callback failure.
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback", ref.get());
        return ref.get();
    }

    /** An Interfacebace that keeps the delivered bean or error, checking the request code. */
    protected static class Result<T> implements Interfacebace<T> {
        /**
         * One slot holds either outcome, so get can tell a bean from an error by its type.
         */
        final AtomicReference<Object> value = new AtomicReference<>();
        /**
         * Holds the request code passed back to the last callback, and stays -1 until one arrives.
         */
        int flag = -1;

        @Override
        public void onSucess(T body, int falg) {
            flag = falg;
            value.set(body);
        }

        @Override
        public void onError(Throwable e, int falg) {
            flag = falg;
            value.set(e);
        }

        @SuppressWarnings("unchecked")
        T get() throws InterruptedException {
            Object o = await(value);
            if (o instanceof Throwable) {
                throw new AssertionError("onError", (Throwable) o);
            }
            return (T) o;
        }
    }

    /** An ApiSubscriberCallBack that keeps the delivered bean or failure. */
    protected static class Sub<T> extends ApiSubscriberCallBack<T> {
        /**
         * One slot holds either outcome, as in Result, since this callback gets no request code.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSuccess(T t) {
            value.set(t);
        }

        @Override
        public void onFailure(Throwable t) {
            value.set(t);
        }

        @SuppressWarnings("unchecked")
        T get() throws InterruptedException {
            Object o = await(value);
            if (o instanceof Throwable) {
                throw new AssertionError("onFailure", (Throwable) o);
            }
            return (T) o;
        }
    }

    /**
     * Decodes bytes as UTF-8 whatever the platform default charset is.
     */
    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
