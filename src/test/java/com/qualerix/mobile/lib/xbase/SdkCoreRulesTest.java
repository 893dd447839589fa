/*
 * Runs the SDK's core jobs against the CloudServer that SdkCloudTestBase provides. Every EventBus
 * event posted between @Before and @After is recorded so tests can wait for it and filter it by
 * type. The tests cover token refresh on a session code, logout when another phone logs in, three
 * pings before a silent device goes offline, picking a new current device on unbind, and routing
 * incoming topics. The cloud and the DeviceManager singleton are shared across tests, so each test
 * restores what it changes (token lifetime, online state, bindings) in a finally block.
 */
package com.qualerix.mobile.lib.xbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.event.EventUserLoginInvalid;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceSysUpdate;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.sdk.SdkCloudTestBase;
import com.qualerix.mobile.sdk.bean.SDKDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import qualeriscloud.CloudServer;
import qualeriscloud.Speaker;

/** The rules the SDK core jobs rest on: session codes, ping retries, unbinding the current device, topic routing. */
public class SdkCoreRulesTest extends SdkCloudTestBase {
    /**
     * Events arrive on the posting threads while all() iterates on the test thread; a
     * copy-on-write list lets both proceed without a ConcurrentModificationException.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    /**
     * Subscribing to Object receives every posted event type, because EventBus also delivers to
     * subscribers of supertypes.
     */
    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    @Before
    public void recordEvents() {
        // EventBus.getDefault() is process-wide, so each test instance registers here and
        // unregisters after; otherwise earlier instances would keep collecting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopRecording() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the recorded events of one runtime type, in arrival order.
     */
    private <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object event : events) {
            if (type.isInstance(event)) {
                found.add(type.cast(event));
            }
        }
        return found;
    }

    /**
     * Stores either the device list or the failure code in one reference, so callers tell the
     * outcome apart by type: a List on success, a String code on failure.
     */
    private static Object fetchDevices() throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        DeviceManager.getInstance().fetchDeviceList(new IGetDeviceListCallback() {
            public void onGetDeviceListSucceed(List<RKDevice> list) {
                result.set(list);
            }

            public void onGetDeviceListFailed(String code, String msg) {
                result.set(code);
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void sessionCodesRefreshTheTokenOnceAndReplacedSessionLogsOut() throws Exception {
        loginWithChannel();
        // the password is kept only as its MD5, which a later login sends again
        assertEquals(MD5Utils.getMD5String(CloudServer.PASSWORD), RKAccountManager.getInstance().getUser().getPassWord());
        // Token before expiry. After expireTokens the server rejects it, yet the fetch must still
        // return both devices, which it can only do with a new token.
        String first = RKAccountManager.getInstance().getAccessToken();
        cloud.expireTokens();
        assertEquals(2, ((List<?>) fetchDevices()).size());
        assertNotEquals(first, RKAccountManager.getInstance().getAccessToken());

        // a session code on the replayed call ends it: one refresh, no loop
        long lifetime = cloud.tokenLifetime;
        // -1 as lifetime makes the replayed call meet a session code too. The expected result is
        // the code 1001, and the lifetime is put back in finally for later tests.
        cloud.tokenLifetime = -1;
        try {
            cloud.expireTokens();
            assertEquals("1001", fetchDevices());
        } finally {
            cloud.tokenLifetime = lifetime;
        }

        // a login of the account on another phone replaces this session
        try (Response other = new OkHttpClient().newCall(new Request.Builder().url(cloud.url() + "/account/oauth/token.do")
                .post(new FormBody.Builder().add("grant_type", "password").add("client_id", CloudServer.DEMO_KEY)
                        .add("client_secret", CloudServer.DEMO_SECRET).add("username", CloudServer.USER)
                        .add("password", MD5Utils.getMD5String(CloudServer.PASSWORD)).add("device_id", "other-phone")
                        .build()).build()).execute()) {
            // A direct password login with another device_id takes over the account. The SDK's
            // next call must then fail with 1002 and post EventUserLoginInvalid.
            assertEquals(200, other.code());
        }
        assertEquals("1002", fetchDevices());
        await(() -> !all(EventUserLoginInvalid.class).isEmpty());
    }

    @Test
    public void aSilentDeviceIsPingedThreeTimesThenMarkedOffline() throws Exception {
        Speaker pebble = cloud.speaker(CloudServer.PEBBLE);
        pebble.setOnline(false);
        try {
            // Messages received before this test are skipped, so only the pings from this login
            // are counted.
            int before = pebble.received().size();
            long start = System.currentTimeMillis();
            loginWithChannel();
            await(() -> {
                for (EventDeviceStatus status : all(EventDeviceStatus.class)) {
                    if (CloudServer.PEBBLE.equals(status.getDeviceId()) && !status.isOnline()) {
                        return true;
                    }
                }
                return false;
            });
            // The offline status must not arrive before 9 seconds have passed since login.
            assertTrue(System.currentTimeMillis() - start >= 9000);
            int pings = 0;
            List<String> received = pebble.received();
            for (String msg : received.subList(before, received.size())) {
                // Pings are the messages starting with "version:", and exactly three must reach
                // the silent speaker.
                pings += msg.startsWith("version:") ? 1 : 0;
            }
            assertEquals(3, pings);
            assertEquals("offline", DeviceManager.getInstance().getCachedDevice(CloudServer.PEBBLE).getState());
            // nothing but pings goes to a device that never answered its version (the process keeps
            // the versions learnt, and the pebble answered in other tests)
            assertFalse(DeviceManager.resetDevice("0301FFFF00000000"));
        } finally {
            // Brought back online so later tests find it answering.
            pebble.setOnline(true);
        }
    }

    @Test
    public void unbindingTheCurrentDeviceMakesTheFirstLeftCurrent() throws Exception {
        List<SDKDevice> devices = loginWithDevices();
        Speaker pebble = cloud.speaker(CloudServer.PEBBLE);
        // The device at index 1 is made current before the pebble is unbound, so the unbind must
        // hand the current role to the device left first.
        QualerixMobileSDK.device.setCurrentDevice(devices.get(1));
        final AtomicReference<String> result = new AtomicReference<>();
        try {
            QualerixMobileSDK.device.unbindDevice(CloudServer.PEBBLE, new IUnbindDeviceCallback() {
                public void onUnbindDeviceSucceed() {
                    result.set("unbound");
                }

                public void onUnbindDeviceFailed(String code, String msg) {
                    result.set(code);
                }
            });
            await(() -> result.get() != null);
            assertEquals("unbound", result.get());
            // Unbinding removes the device from the cache entirely, so the lookup returns null.
            assertNull(DeviceManager.getInstance().getCachedDevice(CloudServer.PEBBLE));
            assertEquals(CloudServer.MINI, DeviceManager.getInstance().getCurrentDevice().getRokiId());
        } finally {
            // Rebinding restores both devices of the account for later tests.
            cloud.bind(pebble, CloudServer.USER);
        }
    }

    @Test
    public void incomingTopicsBecomeTheirEvents() throws Exception {
        loginWithChannel();
        // getVersionInfo returns true once the request is sent. The answer comes back as a topic
        // that the SDK turns into EventDeviceSysUpdate.
        assertTrue(QualerixMobileSDK.device.getVersionInfo(CloudServer.MINI));
        await(() -> !all(EventDeviceSysUpdate.class).isEmpty());
        EventDeviceSysUpdate update = all(EventDeviceSysUpdate.class).get(0);
        assertEquals(CloudServer.MINI, update.getFrom());
        assertEquals("Fixes and improvements in 1.3.0", update.getVersionInfo().getChangelog());
        // a message without text is dropped, a topic with no handler reaches subscribers as the raw message
        Speaker mini = cloud.speaker(CloudServer.MINI);
        // Of the two messages, the empty one is dropped, so exactly one raw RCMsgPB event, with
        // the text "x", is expected.
        mini.say("whatever", "");
        mini.say("whatever", "x");
        await(() -> !all(RCMsgPBWrap.RCMsgPB.class).isEmpty());
        List<String> raw = new ArrayList<>();
        for (RCMsgPBWrap.RCMsgPB msg : all(RCMsgPBWrap.RCMsgPB.class)) {
            raw.add(msg.getMsgTopic() + ": " + msg.getMsgTxt());
        }
        assertEquals("[whatever: x]", raw.toString());
    }
}
