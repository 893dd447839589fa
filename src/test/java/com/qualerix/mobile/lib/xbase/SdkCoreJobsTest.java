package com.qualerix.mobile.lib.xbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceReset;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStatus;
import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.lib.xbase.binder.BleBinder;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IGetLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;
import com.qualerix.mobile.lib.xbase.env.AppEnv;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The SDK core jobs S1-S4 and S7 through the xbase classes against the fake cloud and speaker. */
public class SdkCoreJobsTest extends CloudTestBase {
    static final String DEVICES = "[{\"rokiId\":\"0301\",\"qualerixNick\":\"Class 1\"},"
            + "{\"rokiId\":\"0302\",\"qualerixNick\":\"Class 2\"}]";

    @Test
    public void s1InitPointsEveryServiceAtTheSettingAndKeepsEnvironments() {
        String cloudUrl = System.getProperty("qualerix.cloud");
        AppEnv.setCurrentEnv("daily");
        ConfigEnv.setCurrentEnv("dev");
        assertEquals(cloudUrl + "/rapi", AppEnv.getRapiUrl());
        assertEquals(cloudUrl.replace("http:", "ws:") + "/rc", AppEnv.getRemoteChannelUrl());
        assertEquals(cloudUrl + "/homebase", ConfigEnv.getHomebaseUrl());
        System.clearProperty("qualerix.cloud");
        assertTrue(AppEnv.getRapiUrl().startsWith("https://rapi-daily."));
        assertTrue(ConfigEnv.getGatewayUrl().startsWith("https://config-dev."));
        AppEnv.setCurrentEnv("release");
        ConfigEnv.setCurrentEnv("release");
        System.setProperty("qualerix.cloud", cloudUrl);
        assertEquals(RuntimeEnvironment.getApplication(), XBaseManager.getInstance().getApplication());
        assertEquals("app-key", XBaseManager.getAppKey());
    }

    @Test
    public void s2PasswordLoginStoresTheSessionAndLogoutRevokesIt() throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        RKAccountManager.login("teacher", "secret", new ILoginResultCallback() {
            public void onLoginSucceed() {
                result.set("ok");
            }

            public void onLoginFailed(String code, String msg) {
                result.set(code);
            }
        });
        await(() -> result.get() != null);
        assertEquals("ok", result.get());
        Map<String, String> form = cloud.tokenForms.poll(5, TimeUnit.SECONDS);
        assertEquals("password", form.get("grant_type"));
        assertEquals(MD5Utils.getMD5String("secret"), form.get("password"));
        assertEquals("app-key", form.get("client_id"));
        assertEquals("at-1", RKAccountManager.getInstance().getAccessToken());
        assertEquals("u1", RKAccountManager.getInstance().getUserId());
        assertEquals(MD5Utils.getMD5String("secret"), RKAccountManager.getInstance().getUser().getPassWord());

        result.set(null);
        RKAccountManager.logout(new ILogoutResultCallback() {
            public void onLogoutSucceed(String data) {
                result.set("out");
            }

            public void onLogoutFailed(String code, String msg) {
                result.set(code);
            }
        });
        await(() -> result.get() != null);
        assertEquals("out", result.get());
        assertEquals(1, cloud.revokes);
        assertNull(RKAccountManager.getInstance().getUser());
    }

    @Test
    public void s3DevicesListNicknameLocationAndUnbind() throws Exception {
        storeUser();
        cloud.rapi.put("com.qualerix.service.phone.getLinkedrokis", call -> FakeCloud.ok(DEVICES));
        cloud.rapi.put("com.qualerix.service.phone.storeRokiInfos", call -> FakeCloud.okBool(true));
        cloud.rapi.put("com.qualerix.service.phone.getRokiInfos",
                call -> FakeCloud.ok("{\"country\":\"CN\",\"city\":\"Hangzhou\"}"));
        cloud.rapi.put("com.qualerix.service.phone.unbind", call -> FakeCloud.okBool(true));
        final DeviceManager devices = DeviceManager.getInstance();
        final AtomicReference<Object> result = new AtomicReference<>();

        devices.fetchDeviceList(new IGetDeviceListCallback() {
            public void onGetDeviceListSucceed(List<RKDevice> list) {
                result.set(list);
            }

            public void onGetDeviceListFailed(String code, String msg) {
                result.set(code);
            }
        });
        await(() -> result.get() != null);
        assertEquals(2, ((List<?>) result.get()).size());
        assertEquals("0301", devices.getCurrentDevice().getRokiId());
        assertEquals("at-1", cloud.rapiCalls.poll(5, TimeUnit.SECONDS).getSessionId());

        result.set(null);
        DeviceManager.updateNickName("0302", "Music room", new IUpdateNickNameCallback() {
            public void onUpdateNickNameSucceed(String nick) {
                result.set(nick);
            }

            public void onUpdateNickNameFailed(String code, String msg) {
                result.set(code);
            }
        });
        await(() -> result.get() != null);
        assertEquals("Music room", result.get());

        result.set(null);
        DeviceManager.fetchLocation("0301", new IGetLocationCallback() {
            public void onGetLocationSucceed(RKDeviceLocation location) {
                result.set(location);
            }

            public void onGetLocationFailed(String code, String msg) {
                result.set(code);
            }
        });
        await(() -> result.get() != null);
        assertEquals("Hangzhou", ((RKDeviceLocation) result.get()).getCity());

        result.set(null);
        DeviceManager.unbindDevice("0301", new IUnbindDeviceCallback() {
            public void onUnbindDeviceSucceed() {
                result.set("unbound");
            }

            public void onUnbindDeviceFailed(String code, String msg) {
                result.set(code);
            }
        });
        await(() -> result.get() != null);
        assertEquals("unbound", result.get());
        assertNull(devices.getCachedDevice("0301"));
        assertEquals("0302", devices.getCurrentDevice().getRokiId());
    }

    @Test
    public void s4BleBindingScansConnectsAndSendsTheWifiSettingsInChunks() throws Exception {
        storeUser();
        BleRun run = bindOverBle("School-WiFi", "pass1234");
        assertEquals("[Qualerix-Mini-5566]", run.found.toString());
        assertEquals("connected 00:11:22:33:44:55", run.connected);
        assertEquals("sent", run.sent);
        assertEquals("size:" + (run.chunks.size() - 1), run.chunks.get(0));
        assertTrue(run.json, run.json.contains("\"S\":\"School-WiFi\"") && run.json.contains("\"P\":\"pass1234\"")
                && run.json.contains("\"U\":\"u1\"") && run.json.contains("\"TYPE\":\"WIFI\""));

        BleBinder.getInstance().releaseBT();
        assertTrue(shadowOf(run.gatt).isClosed());
    }

    @Test
    public void s7RemoteChannelLogsInPingsDevicesAndRoutesTheirMessages() throws Exception {
        storeUser();
        cloud.rapi.put("com.qualerix.service.phone.getLinkedrokis", call -> FakeCloud.ok(DEVICES));
        cloud.online.add("0301");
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

        RemoteChannelManager.getInstance().connect();
        await(() -> events.first(EventDeviceStatus.class) != null);
        assertEquals("u1:rc-token", cloud.rcLogin);
        EventDeviceStatus status = events.first(EventDeviceStatus.class);
        assertEquals("0301", status.getDeviceId());
        assertTrue(status.isOnline());
        assertTrue(DeviceManager.getInstance().getCachedDevice("0301").isOnline());

        cloud.fromDevice("0301", "reset_settings", "done");
        await(() -> events.first(EventDeviceReset.class) != null);
        cloud.fromDevice("0301", "card", "hello");
        cloud.fromDevice("0301", "custom_topic", "raw");
        await(() -> events.first(RCMsgPBWrap.RCMsgPB.class) != null);
        assertEquals("custom_topic", events.first(RCMsgPBWrap.RCMsgPB.class).getMsgTopic());

        assertTrue(DeviceManager.resetDevice("0301"));
        RCMsgPBWrap.RCMsgPB sent = cloud.deviceInbox.poll(5, TimeUnit.SECONDS);
        while (!"reset_settings".equals(sent.getMsgTopic())) {
            sent = cloud.deviceInbox.poll(5, TimeUnit.SECONDS);
        }
        assertEquals("u1", sent.getFrom());
        assertFalse(DeviceManager.resetDevice("0302"));
    }
}
