/*
 * Builds on SdkCloudTestBase, so each test starts with the SDK already initialised against the
 * local cloud. upload polls the cloud's recorded upload bodies, newest first, for a tracking event
 * with a given eventId and, optionally, a given device. init calls QualerixMobileSDK.init and
 * returns whatever its callback set before init returned, or null if none had fired yet. The tests
 * check the argument checks and manager setup, the addresses debug mode takes from the
 * qualerix.cloud property, signed tracking uploads, and failed requests reported to a host tracker
 * delegate.
 */
package com.qualerix.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.env.AppEnv;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.ut_umen.UTUmenDelegate;
import com.qualerix.mobile.lib.xbase.ut_umen.UTUmenTracker;
import com.qualerix.mobile.sdk.callback.InitCompletedCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import qualeriscloud.CloudServer;

/** S1 init with its key checks and debug; S8 usage tracking uploaded to the address qualerix.cloud sets. */
public class SdkInitAndTrackingTest extends SdkCloudTestBase {

    /** An upload of the event, for the device when one is given (one cloud serves all the tests). */
    private JSONObject upload(final String eventId, final String qualerixId) throws Exception {
        // A one-element array holds the match because the lambda cannot assign a local variable.
        final JSONObject[] found = new JSONObject[1];
        await(() -> {
            List<String> uploads = cloud.uploads();
            // The scan runs from the end because one cloud collects the uploads of every test, so
            // the latest match wins.
            for (int i = uploads.size() - 1; i >= 0; i--) {
                // Bodies that do not start with "{" are skipped. Only the first entry of a body's
                // data array is compared.
                JSONObject json = uploads.get(i).startsWith("{") ? new JSONObject(uploads.get(i)) : null;
                JSONObject event = json == null || !json.has("data") ? null : json.getJSONArray("data").getJSONObject(0);
                // A null qualerixId accepts an event for any device.
                if (event != null && eventId.equals(event.optString("eventId"))
                        && (qualerixId == null || qualerixId.equals(event.optString("qualerixId")))) {
                    found[0] = json;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String init(String appKey, String appSecret) {
        final String[] result = new String[1];
        QualerixMobileSDK.init(RuntimeEnvironment.getApplication(), appKey, appSecret, CloudServer.DEMO_ACCESS_KEY,
                new InitCompletedCallback() {
                    // This reports "no managers yet" if skill is still null when success is heard.
                    // Because the test nulls skill first, "success" shows the managers exist
                    // before the callback runs.
                    @Override public void onInitSuccess() { result[0] = QualerixMobileSDK.skill == null ? "no managers yet" : "success"; }
                    @Override public void onInitFailed(String code, String msg) { result[0] = code + ": " + msg; }
                });
        return result[0];
    }

    @Test
    public void s1InitChecksTheKeysThenSetsUpTheManagers() throws Exception {
        // The appKey check comes first. With an empty appSecret, the failure names appSecret
        // instead.
        assertEquals("miss_arguments: miss argument\uff1a appKey", init("", CloudServer.DEMO_SECRET));
        assertEquals("miss_arguments: miss argument\uff1a appSecret", init(CloudServer.DEMO_KEY, ""));
        // the managers are there when the host hears of success
        QualerixMobileSDK.skill = null;
        assertEquals("success", init(CloudServer.DEMO_KEY, CloudServer.DEMO_SECRET));
        assertNotNull(QualerixMobileSDK.account);
        assertNotNull(QualerixMobileSDK.device);
        assertNotNull(QualerixMobileSDK.binder);
        assertNotNull(QualerixMobileSDK.vui);
        assertNotNull(QualerixMobileSDK.skill.alarm);
        assertNotNull(QualerixMobileSDK.skill.remind);
        // the account manager leaves appKey/appSecret in force, not the access key
        assertEquals(CloudServer.DEMO_SECRET, XBaseManager.getAppSecret());

        QualerixMobileSDK.debug();
        try {
            assertEquals("daily", AppEnv.getCurrentEnv());
            assertEquals(cloud.url() + "/rapi", AppEnv.getRapiUrl());
            assertEquals(cloud.url().replace("http:", "ws:") + "/rc", AppEnv.getRemoteChannelUrl());
            // without the setting the environment's own addresses stay
            System.clearProperty("qualerix.cloud");
            // Once the property is cleared, the daily environment's own https rapi host is used
            // again.
            assertTrue(AppEnv.getRapiUrl(), AppEnv.getRapiUrl().startsWith("https://rapi-daily."));
        } finally {
            // The property and the release environments are restored here, so the later tests
            // sharing this process see the same setup as the base class gives.
            System.setProperty("qualerix.cloud", cloud.url());
            AppEnv.setCurrentEnv("release");
            ConfigEnv.setCurrentEnv("release");
        }
    }

    @Test
    public void s8EventsAreBuiltSignedAndUploaded() throws Exception {
        // The init event was uploaded during the base class's SDK init.
        JSONObject init = upload("mobile.sdk.init", null);
        JSONObject event = init.getJSONArray("data").getJSONObject(0);
        assertEquals(CloudServer.DEMO_KEY, event.getString("channelId"));
        // k0 carries the name "sdkVersion" rather than a version value.
        assertEquals("sdkVersion", event.getString("k0"));
        Map<String, String> signed = new HashMap<>();
        signed.put("apiVersion", "1.0.0");
        signed.put("nonce", init.getString("nonce"));
        // The sign is recomputed from apiVersion 1.0.0 and the body's nonce, with the body's
        // deviceId as the second argument.
        assertEquals(MD5Utils.sign(signed, init.getString("deviceId")), init.getString("sign"));

        // skillAlarmUpdate puts the device into qualerixId, the old value into v1 and the new one
        // into v2.
        SDKUTCenter.skillAlarmUpdate("dev-s8", "{old}", "{new}");
        event = upload("mobile.sdk.skill.alarm.update", "dev-s8").getJSONArray("data").getJSONObject(0);
        assertEquals("dev-s8", event.getString("qualerixId"));
        assertEquals("{old}", event.getString("v1"));
        assertEquals("{new}", event.getString("v2"));
    }

    @Test
    public void s8FailedRequestsReachTheHostsTracker() throws Exception {
        final List<String> tracked = new CopyOnWriteArrayList<>();
        // The delegate's initialize runs when it is set, which is why "initialize" is the first
        // entry. Each event is recorded as its id plus whether the request parameter names the
        // failing path.
        UTUmenTracker.setDelegate(new UTUmenDelegate() {
            @Override public void initialize() { tracked.add("initialize"); }
            @Override public void onResume(Context context) { }
            @Override public void onPause(Context context) { }
            @Override public void onPageStart(String uri) { }
            @Override public void onPageEnd(String uri) { }
            @Override public void onEvent(Context context, String eventId, Map<String, String> params) {
                tracked.add(eventId + " " + params.get("request").contains("/no-such-service"));
            }
        });
        try {
            // The cloud has no such path, so the post fails and produces the networkFailed event.
            HttpEngine.post().url(cloud.url() + "/no-such-service").setJsonBody("{}").build()
                    .execute(String.class, new HttpCallback<String>() {
                        @Override public void onSucceed(String data) { }
                        @Override public void onFailed(String code, String msg) { }
                    });
            await(() -> tracked.contains("networkFailed true"));
            assertEquals("initialize", tracked.get(0));
        } finally {
            // Resetting the delegate keeps later tests from reporting into this test's list.
            UTUmenTracker.setDelegate(null);
        }
    }
}
