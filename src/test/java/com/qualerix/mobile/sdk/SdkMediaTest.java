/*
 * Uses the shared cloud to follow media from the app config to the speaker.
 * loginWithCurrentSpeaker logs in, waits for the remote channel, makes the first device current
 * and polls MediaManager until the config supplies the C0MUSIC01 music app. MediaEvents gathers
 * EventMediaV3 posts from EventBus as "appid event" strings. post sends a JSON body with a version
 * 3.0.0 header and reduces the outcome to "ok" or the failure code. The tests cover play info and
 * playback reaching the speaker, the cloud's sign check, and the webview Media module handing the
 * page a signed request and routing open links.
 */
package com.qualerix.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;
import com.qualerix.mobile.lib.xbase.media.MediaCloudRequestHelper;
import com.qualerix.mobile.lib.xbase.media.MediaManager;
import com.qualerix.mobile.lib.xbase.media.helper.MediaVolumeHelper;
import com.qualerix.mobile.lib.xbase.media.mediacloud.MediaCloudController;
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.webview.lib.RKWebBridge;
import com.qualerix.mobile.webview.lib.module.BridgeModuleMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import qualeriscloud.CloudServer;
import qualeriscloud.Speaker;

/** S10: the app config's media apps, signed media-cloud requests and playback commands to the speaker. */
public class SdkMediaTest extends SdkCloudTestBase {
    public static class MediaEvents {
        /**
         * The list is appended to by whichever thread posts the event while await polls it from
         * the test thread.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        @Subscribe public void on(EventMediaV3 event) { events.add(event.getAppid() + " " + event.getEvent()); }
    }

    private InternalAppBean loginWithCurrentSpeaker() throws Exception {
        QualerixMobileSDK.device.setCurrentDevice(loginWithChannel().get(0));
        final InternalAppBean[] music = new InternalAppBean[1];
        // The assignment inside the condition keeps the bean once it is non-null, because the app
        // config only arrives some time after login.
        await(() -> (music[0] = MediaManager.getAppBeanByType("C0MUSIC01", "")) != null);
        return music[0];
    }

    /**
     * The response is parsed as RCBaseBean. The method blocks through await for at most 20 s until
     * either callback has fired.
     */
    private static String post(String url, String body) throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        HttpEngine.post().url(url).header("version", "3.0.0").setJsonBody(body).build()
                .execute(RCBaseBean.class, new HttpCallback<RCBaseBean>() {
                    @Override public void onSucceed(RCBaseBean data) { result.set("ok"); }
                    @Override public void onFailed(String code, String msg) { result.set(code); }
                });
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void s10PlayInfoAndPlaybackReachTheCloudAndTheSpeaker() throws Exception {
        InternalAppBean music = loginWithCurrentSpeaker();
        // The config pairs the cloud app C0MUSIC01 with the native app R0MUSIC01.
        assertEquals("R0MUSIC01", music.getNativeAppId());

        // the cloud app is asked over HTTP (its answer posts the play event), the native one over the remote channel
        MediaEvents cloudEvents = new MediaEvents();
        // The subscriber is registered before getPlayInfo so the ON_STOPPED event that its HTTP
        // answer posts cannot be missed.
        EventBus.getDefault().register(cloudEvents);
        MediaCloudController.getPlayInfo();
        // The speaker must receive the app's descriptor over the remote channel.
        await(() -> cloud.speaker(CloudServer.MINI).received().toString().contains(music.getDescriptor()));
        await(() -> cloudEvents.events.contains("C0MUSIC01 ON_STOPPED"));
        EventBus.getDefault().unregister(cloudEvents);

        List<MediaItem> items = new ArrayList<>();
        // This builds three items with ids 1 to 3, titled "Song 1" to "Song 3".
        for (int i = 1; i <= 3; i++) {
            MediaItem item = new MediaItem();
            item.setId(String.valueOf(i));
            item.setTitle("Song " + i);
            items.add(item);
        }
        MediaEvents events = new MediaEvents();
        EventBus.getDefault().register(events);
        final AtomicReference<String> played = new AtomicReference<>();
        MediaCloudController.playMediaList(music, "", "2", "", 1, items, new HttpCallback<RCBaseBean>() {
            @Override public void onSucceed(RCBaseBean data) { played.set("ok"); }
            @Override public void onFailed(String code, String msg) { played.set(code); }
        });
        await(() -> played.get() != null);
        assertEquals("ok", played.get());
        final Speaker mini = cloud.speaker(CloudServer.MINI);
        // After the call, the speaker holds all three items and sits at zero-based index 1, which
        // is "Song 2".
        await(() -> "PLAYING".equals(mini.playState));
        assertEquals(3, mini.playList.size());
        assertEquals(1, mini.playIndex);
        assertEquals("Song 2", mini.playList.get(1).getAsJsonObject().get("title").getAsString());
        // The playing event comes under the native app id, not the cloud one.
        await(() -> events.events.contains("R0MUSIC01 ON_PLAYING"));
        EventBus.getDefault().unregister(events);
        // a volume key press reaches the speaker
        final int volume = mini.volume;
        MediaVolumeHelper.getInstance().submitVolumeTask(false);
        await(() -> mini.volume != volume);
    }

    @Test
    public void mediaCloudRefusesABodyWhoseSignDoesNotHold() throws Exception {
        InternalAppBean music = loginWithCurrentSpeaker();
        // The body is signed after it is built. Any change made after signing must make the cloud
        // refuse it.
        String body = new MediaCloudRequestHelper.Builder().setIntent("pause").setDomain(music.getRequestDomain())
                .addMediaParams().build().sign().toJsonStr();
        assertEquals("ok", post(music.getRequestUrl(), body));
        // Swapping the intent inside the already signed body leaves the old sign in place, so it
        // no longer matches.
        assertEquals("sign_invalid", post(music.getRequestUrl(), body.replace("\"pause\"", "\"resume\"")));
        String unsigned = new MediaCloudRequestHelper.Builder().setIntent("pause").setDomain(music.getRequestDomain())
                .addMediaParams().build().toJsonStr();
        // A body built without sign() is refused with the same sign_invalid code.
        assertEquals("sign_invalid", post(music.getRequestUrl(), unsigned));
    }

    @Test
    public void s9MediaModuleGivesThePageASignedRequestAndRoutesOpen() throws Exception {
        InternalAppBean music = loginWithCurrentSpeaker();
        SDKWebviewBridgeTest.HostWebview webview = new SDKWebviewBridgeTest.HostWebview(RuntimeEnvironment.getApplication());
        final List<String> routed = new ArrayList<>();
        // The module is given a lambda that records each URL it routes, in place of real
        // navigation.
        webview.getWebBridge().register(new BridgeModuleMedia(url -> routed.add(url)));
        RKWebBridge page = (RKWebBridge) shadowOf(webview).getJavascriptInterface(RKWebBridge.Companion.getBridgeName());

        // getAccountInfo needs no params. Its reply's data is itself a JSON string, so it is
        // parsed a second time.
        page.postMessage(new JSONObject().put("callbackId", "c0").put("module", "App").put("method", "getAccountInfo").toString());
        shadowOf(Looper.getMainLooper()).idle();
        String account = shadowOf(webview).getLastEvaluatedJavascript();
        // The reply JSON lies between the first '(' and the final character of the evaluated
        // script.
        JSONObject info = new JSONObject(new JSONObject(account.substring(account.indexOf('(') + 1, account.length() - 1)).getString("data"));
        assertTrue(info.getBoolean("isLogin"));
        assertEquals(QualerixMobileSDK.account.getToken(), info.getString("userToken"));
        // qualerixId reports the current device chosen in loginWithCurrentSpeaker.
        assertEquals(CloudServer.MINI, info.getString("qualerixId"));

        // A v3Display list request with indices 0 to 2 is answered with the request URL plus
        // ?version=3.0.0 and a signed body.
        JSONObject params = new JSONObject().put("target", "v3Display").put("appId", "C0MUSIC01").put("intent", "list")
                .put("params", new JSONObject().put("startIndex", 0).put("endIndex", 2));
        page.postMessage(new JSONObject().put("callbackId", "c1").put("module", "Media").put("method", "v3").put("params", params).toString());
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webview).getLastEvaluatedJavascript();
        JSONObject reply = new JSONObject(js.substring(js.indexOf('(') + 1, js.length() - 1));
        assertEquals(0, reply.getInt("code"));
        JSONObject data = reply.getJSONObject("data");
        assertEquals(music.getRequestUrl() + "?version=3.0.0", data.getString("url"));
        // the page posts the body itself; the cloud takes it
        assertEquals("ok", post(music.getRequestUrl(), data.getJSONObject("body").toString()));

        // For v3Open, the routed link is linkUrl with appId and the non-empty params appended. The
        // empty dataType is left out, giving ?appId=C0MUSIC01&id=7&extend=x.
        JSONObject open = new JSONObject().put("target", "v3Open").put("appId", "C0MUSIC01").put("intent", "open")
                .put("linkUrl", "qualerix://media/detail")
                .put("params", new JSONObject().put("id", "7").put("dataType", "").put("extend", "x"));
        page.postMessage(new JSONObject().put("callbackId", "c2").put("module", "Media").put("method", "v3").put("params", open).toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[qualerix://media/detail?appId=C0MUSIC01&id=7&extend=x]", routed.toString());
    }
}
