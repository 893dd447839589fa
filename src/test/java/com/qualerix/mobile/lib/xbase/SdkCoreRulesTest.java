package com.qualerix.mobile.lib.xbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.event.EventUserLoginInvalid;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceSysUpdate;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The rules the SDK core jobs rest on: session codes, ping retries, BLE framing, topic routing. */
public class SdkCoreRulesTest extends CloudTestBase {

    private Object fetchDevices() throws Exception {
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
        storeUser();
        final AtomicInteger calls = new AtomicInteger();
        cloud.rapi.put("com.qualerix.service.phone.getLinkedrokis",
                call -> calls.incrementAndGet() == 1 ? FakeCloud.fail(1001, "expired") : FakeCloud.ok(SdkCoreJobsTest.DEVICES));
        assertEquals(2, ((List<?>) fetchDevices()).size());
        Map<String, String> refresh = cloud.tokenForms.poll(5, TimeUnit.SECONDS);
        assertEquals("refresh_token", refresh.get("grant_type"));
        assertEquals("rt-1", refresh.get("refresh_token"));
        assertEquals("at-1", cloud.rapiCalls.poll(5, TimeUnit.SECONDS).getSessionId());
        assertEquals("at-2", cloud.rapiCalls.poll(5, TimeUnit.SECONDS).getSessionId());

        // a session code on the replayed call ends it: one refresh, no loop
        cloud.rapi.put("com.qualerix.service.phone.getLinkedrokis", call -> FakeCloud.fail(1005, "bad session"));
        cloud.tokenForms.clear();
        cloud.rapiCalls.clear();
        assertEquals("1005", fetchDevices());
        assertEquals(1, cloud.tokenForms.size());
        assertEquals(2, cloud.rapiCalls.size());

        cloud.rapi.put("com.qualerix.service.phone.getLinkedrokis", call -> FakeCloud.fail(1002, "replaced"));
        assertEquals("1002", fetchDevices());
        await(() -> events.first(EventUserLoginInvalid.class) != null);
    }

    private void connect(String... online) throws Exception {
        storeUser();
        cloud.rapi.put("com.qualerix.service.phone.getLinkedrokis", call -> FakeCloud.ok(SdkCoreJobsTest.DEVICES));
        for (String id : online) {
            cloud.online.add(id);
        }
        fetchDevices();
        RemoteChannelManager.getInstance().connect();
        await(() -> cloud.rcLogin != null && !cloud.deviceInbox.isEmpty());
    }

    @Test
    public void aSilentDeviceIsPingedThreeTimesThenMarkedOffline() throws Exception {
        connect();
        long start = System.currentTimeMillis();
        await(() -> {
            for (Object event : events.all) {
                if (event instanceof EventDeviceStatus && "0302".equals(((EventDeviceStatus) event).getDeviceId())
                        && !((EventDeviceStatus) event).isOnline()) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(System.currentTimeMillis() - start >= 9000);
        int pings = 0;
        for (RCMsgPBWrap.RCMsgPB msg : cloud.deviceInbox) {
            if ("0302".equals(msg.getTo()) && "version".equals(msg.getMsgTopic())) {
                pings++;
            }
        }
        assertEquals(3, pings);
        assertEquals("offline", DeviceManager.getInstance().getCachedDevice("0302").getState());
        // nothing but pings goes to a device that never answered its version
        assertFalse(DeviceManager.resetDevice("0302"));
    }

    @Test
    public void bleChunksStayWithinFifteenBytesAndReassembleMultiByteSettings() throws Exception {
        storeUser();
        String ssid = "教学楼三层无线网络-😀-Ω";
        String password = "密码密码密码1234";
        BleRun run = bindOverBle(ssid, password);
        assertEquals("sent", run.sent);
        assertEquals("size:" + (run.chunks.size() - 1), run.chunks.get(0));
        for (String chunk : run.chunks.subList(1, run.chunks.size())) {
            int bytes = chunk.getBytes(StandardCharsets.UTF_8).length;
            assertTrue(chunk, bytes > 0 && bytes <= 15);
        }
        assertTrue(run.json, run.json.contains("\"S\":\"" + ssid + "\"") && run.json.contains("\"P\":\"" + password + "\""));
        assertTrue(run.json, run.json.startsWith("{") && run.json.endsWith("}"));
    }

    @Test
    public void incomingTopicsBecomeTheirEvents() throws Exception {
        connect("0301");
        await(() -> events.first(EventDeviceStatus.class) != null);
        cloud.fromDevice("0301", "sys_update_available", "{\"changelog\":\"fixes\"}");
        await(() -> events.first(EventDeviceSysUpdate.class) != null);
        EventDeviceSysUpdate update = events.first(EventDeviceSysUpdate.class);
        assertEquals("0301", update.getFrom());
        assertEquals("fixes", update.getVersionInfo().getChangelog());
        // a topic without text is dropped, an unknown one reaches subscribers as the raw message
        cloud.fromDevice("0301", "event", "");
        cloud.fromDevice("0301", "whatever", "x");
        await(() -> events.first(RCMsgPBWrap.RCMsgPB.class) != null);
        assertEquals("whatever", events.first(RCMsgPBWrap.RCMsgPB.class).getMsgTopic());
        assertNotNull(DeviceManager.getInstance().getCachedDevice("0301"));
    }
}
