package com.qualerix.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.env.AppEnv;
import com.qualerix.mobile.lib.xbase.ut_umen.UTUmenDelegate;
import com.qualerix.mobile.lib.xbase.ut_umen.UTUmenTracker;
import com.qualerix.mobile.sdk.callback.InitCompletedCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** S1 init with its key checks and debug; S8 usage tracking uploaded to the address qualerix.cloud sets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInitAndTrackingTest {
    static MockWebServer server;
    static final LinkedBlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startCloud() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                return request.getPath().startsWith("/broken")
                        ? new MockResponse().setResponseCode(500).setBody("down")
                        : new MockResponse().setBody("{}");
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("qualerix.cloud", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        System.clearProperty("qualerix.cloud");
        server.shutdown();
    }

    static JSONObject nextUpload(String eventId) throws Exception {
        for (RecordedRequest r; (r = requests.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().equals("/das-tracing-collection/tracingUpload")) {
                JSONObject body = new JSONObject(r.getBody().readUtf8());
                if (eventId.equals(body.getJSONArray("data").getJSONObject(0).getString("eventId"))) {
                    return body;
                }
            }
        }
        throw new AssertionError("no upload of " + eventId);
    }

    static String[] init(String appKey, String appSecret) {
        final String[] result = new String[1];
        QualerixMobileSDK.init(RuntimeEnvironment.getApplication(), appKey, appSecret, "qualerix-demo-accessKey",
                new InitCompletedCallback() {
                    @Override public void onInitSuccess() { result[0] = "success"; }
                    @Override public void onInitFailed(String code, String msg) { result[0] = code + ": " + msg; }
                });
        return result;
    }

    @Test
    public void initChecksTheKeysThenSetsUpTheManagersAndTracksIt() throws Exception {
        assertEquals("miss_arguments: miss argument\uff1a appKey", init("", "qualerix-demo-secret")[0]);
        assertEquals("miss_arguments: miss argument\uff1a appSecret", init("qualerix-demo", "")[0]);

        assertEquals("success", init("qualerix-demo", "qualerix-demo-secret")[0]);
        assertNotNull(QualerixMobileSDK.account);
        assertNotNull(QualerixMobileSDK.device);
        assertNotNull(QualerixMobileSDK.binder);
        assertNotNull(QualerixMobileSDK.vui);
        assertNotNull(QualerixMobileSDK.skill.alarm);
        assertNotNull(QualerixMobileSDK.skill.remind);
        // the account manager leaves appKey/appSecret in force, not the access key
        assertEquals("qualerix-demo-secret", XBaseManager.getAppSecret());

        JSONObject upload = nextUpload("mobile.sdk.init");
        JSONObject event = upload.getJSONArray("data").getJSONObject(0);
        assertEquals("qualerix-demo", event.getString("channelId"));
        assertEquals("sdkVersion", event.getString("k0"));
        Map<String, String> signed = new HashMap<>();
        signed.put("apiVersion", "1.0.0");
        signed.put("nonce", upload.getString("nonce"));
        assertEquals(MD5Utils.sign(signed, upload.getString("deviceId")), upload.getString("sign"));

        QualerixMobileSDK.debug();
        try {
            assertEquals("daily", AppEnv.getCurrentEnv());
        } finally {
            AppEnv.setCurrentEnv("release");
        }
    }

    @Test
    public void eventsCarryTheirKeysAndFailedRequestsReachTheHostsTracker() throws Exception {
        init("qualerix-demo", "qualerix-demo-secret");
        SDKUTCenter.skillAlarmUpdate("dev-1", "{old}", "{new}");
        JSONObject event = nextUpload("mobile.sdk.skill.alarm.update").getJSONArray("data").getJSONObject(0);
        assertEquals("dev-1", event.getString("qualerixId"));
        assertEquals("{old}", event.getString("v1"));
        assertEquals("{new}", event.getString("v2"));

        final LinkedBlockingQueue<String> umeng = new LinkedBlockingQueue<>();
        UTUmenTracker.setDelegate(new UTUmenDelegate() {
            @Override public void initialize() { }
            @Override public void onResume(Context context) { }
            @Override public void onPause(Context context) { }
            @Override public void onPageStart(String uri) { }
            @Override public void onPageEnd(String uri) { }
            @Override public void onEvent(Context context, String eventId, Map<String, String> params) {
                umeng.add(eventId + " " + params.get("responseBody"));
            }
        });
        try {
            HttpEngine.post().url("http://127.0.0.1:" + server.getPort() + "/broken").setJsonBody("{}").build()
                    .execute(String.class, new HttpCallback<String>() {
                        @Override public void onSucceed(String data) { }
                        @Override public void onFailed(String code, String msg) { }
                    });
            String tracked = umeng.poll(10, TimeUnit.SECONDS);
            assertNotNull(tracked);
            assertEquals(true, tracked.startsWith("networkFailed ") && tracked.endsWith("ResponseBody: down"));
        } finally {
            UTUmenTracker.setDelegate(null);
        }
        assertNull(umeng.poll(0, TimeUnit.SECONDS));
    }
}
