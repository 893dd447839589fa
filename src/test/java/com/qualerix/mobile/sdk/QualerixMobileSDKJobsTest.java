/*
 * Runs the public QualerixMobileSDK facade end to end against a CloudServer and simulated
 * speakers. It covers account login and logout, device queries over RAPI and commands over the
 * remote channel, Bluetooth binding with a BleSpeaker, voice commands and cards, and the alarm and
 * reminder skills. Each test first logs in through an SdkCloudTestBase helper, since these calls
 * need a session and device messages need the channel that login opens. Callbacks arrive
 * asynchronously, so each one writes into an AtomicReference or concurrent list that the test
 * polls with await.
 */
package com.qualerix.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.bean.home.AsrErrorCorrectBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.CardMsgBean;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTConnectCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.xbase.device.callback.IGetLocationCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IPingDeviceCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.lib.xbase.home.callback.IGetCardsCallback;
import com.qualerix.mobile.sdk.bean.SDKAlarm;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.bean.SDKRemind;
import com.qualerix.mobile.sdk.callback.GetAlarmListCallback;
import com.qualerix.mobile.sdk.callback.GetRemindListCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import qualeriscloud.BleSpeaker;
import qualeriscloud.CloudServer;
import qualeriscloud.CloudState;
import qualeriscloud.Speaker;

/** S2-S7: the account, device, binder, voice UI, skill and remote-channel jobs through QualerixMobileSDK. */
public class QualerixMobileSDKJobsTest extends SdkCloudTestBase {

    @Test
    public void s2TokenLoginThenLogout() throws Exception {
        tokenLogin();
        assertFalse(QualerixMobileSDK.account.getToken().isEmpty());
        final AtomicReference<String> out = new AtomicReference<>();
        QualerixMobileSDK.account.logout(new ILogoutResultCallback() {
            @Override public void onLogoutSucceed(String data) { out.set("ok"); }
            @Override public void onLogoutFailed(String code, String msg) { out.set(code); }
        });
        await(() -> out.get() != null);
        assertEquals("ok", out.get());
        // The token is cleared after logout; both null and empty are accepted.
        assertTrue(QualerixMobileSDK.account.getToken() == null || QualerixMobileSDK.account.getToken().isEmpty());
        // a logout with no session left still answers
        out.set(null);
        QualerixMobileSDK.account.logout(new ILogoutResultCallback() {
            @Override public void onLogoutSucceed(String data) { out.set("ok"); }
            @Override public void onLogoutFailed(String code, String msg) { out.set(code); }
        });
        await(() -> out.get() != null);
        // With no session left, logout still calls back, through the failure path with code -1.
        assertEquals("-1", out.get());
    }

    @Test
    public void s3AndS7DevicesOverRapiAndTheRemoteChannel() throws Exception {
        // Login returns the account's two bound devices with the mini first.
        List<SDKDevice> devices = loginWithDevices();
        assertEquals(2, devices.size());
        assertEquals(CloudServer.MINI, devices.get(0).getDeviceId());
        // the login also registers this phone for push
        await(() -> CloudState.pushDevices(cloud) > 0);

        // The location and nickname requests run at the same time and are awaited together. Each
        // callback stores either its result or an error code, so the instanceof check separates
        // success from failure.
        final AtomicReference<Object> location = new AtomicReference<>();
        QualerixMobileSDK.device.getLocation(CloudServer.MINI, new IGetLocationCallback() {
            @Override public void onGetLocationSucceed(RKDeviceLocation l) { location.set(l); }
            @Override public void onGetLocationFailed(String code, String msg) { location.set(code); }
        });
        final AtomicReference<String> nick = new AtomicReference<>();
        QualerixMobileSDK.device.updateNick(CloudServer.MINI, "Class 3 speaker", new IUpdateNickNameCallback() {
            @Override public void onUpdateNickNameSucceed(String n) { nick.set(n); }
            @Override public void onUpdateNickNameFailed(String code, String msg) { nick.set(code); }
        });
        await(() -> location.get() != null && nick.get() != null);
        assertTrue(location.get() instanceof RKDeviceLocation);
        // The nickname is read from the server-side speaker, which shows that the request reached
        // the cloud.
        assertEquals("Class 3 speaker", cloud.speaker(CloudServer.MINI).nick());

        // S7: the channel opened by login carries device messages both ways
        final Speaker mini = cloud.speaker(CloudServer.MINI);
        // The reset count before the call, so exactly one more reset can be awaited.
        final int resets = mini.resets;
        // await repeats resetDevice until it returns true, so a send attempted before the channel
        // is up is tried again.
        await(() -> QualerixMobileSDK.device.resetDevice(CloudServer.MINI));
        await(() -> mini.resets == resets + 1);
        final List<String> pings = new CopyOnWriteArrayList<>();
        // Pinging needs only a device id; the callback reports the id with either the online flag
        // or an error code.
        QualerixMobileSDK.device.pingDevice(SDKDevice.sdkBuilder().deviceId(CloudServer.MINI).build(),
                new IPingDeviceCallback() {
                    @Override public void onSuccess(String id, boolean online) { pings.add(id + " " + online); }
                    @Override public void onFailed(String id, String code, String msg) { pings.add(id + " " + code); }
                });
        await(() -> !pings.isEmpty());
        assertEquals(CloudServer.MINI + " true", pings.get(0));
    }

    @Test
    public void s4BindASpeakerOverBle() throws Exception {
        passwordLogin();
        // The headset's name lacks the scan filter, so only the speaker may appear in the results.
        BleSpeaker headset = new BleSpeaker(RuntimeEnvironment.getApplication(), "Headset", "00:11:22:33:44:66");
        BleSpeaker speaker = new BleSpeaker(RuntimeEnvironment.getApplication(), "Qualerix-Mini-3F2A", "00:11:22:33:44:55");
        final List<String> found = new CopyOnWriteArrayList<>();
        // Scan results arrive on the callback by name; the filter string must exclude the headset.
        QualerixMobileSDK.binder.startBTScan("Qualerix-Mini", device -> found.add(device.getName()));
        assertTrue(headset.advertise() && speaker.advertise());
        await(() -> !found.isEmpty());
        QualerixMobileSDK.binder.stopBTScan();
        assertEquals("[Qualerix-Mini-3F2A]", found.toString());
        final AtomicReference<String> state = new AtomicReference<>();
        QualerixMobileSDK.binder.connectBT("Qualerix-Mini-3F2A", new IBTConnectCallBack() {
            @Override public void onConnectSucceed(BTDeviceBean device) { state.set("connected"); }
            @Override public void onConnectFailed(BTDeviceBean device, BleException e) { state.set("failed"); }
        });
        await(() -> state.get() != null);
        assertEquals("connected", state.get());
        // multi-byte settings go in chunks of at most 15 bytes, cut between characters; the user is filled in
        String ssid = "教学楼三层无线网络-😀-Ω";
        // In UTF-8 each CJK character here takes 3 bytes, the emoji 4 and Ω 2. So at most five CJK
        // characters fit in one 15-byte chunk, and the emoji cannot share a chunk with more than
        // three other bytes.
        QualerixMobileSDK.binder.sendBTBinderData(DeviceBinderData.newBuilder().wifiSsid(ssid).wifiPwd("密码密码1234").build(),
                new IBTSendCallBack() {
                    @Override public void onSendSuccess(BTDeviceBean d) { state.set("sent"); }
                    @Override public void onSendFailed(BTDeviceBean d, BleException e) { state.set("send failed"); }
                });
        // Waits for both the send callback and the speaker having reassembled a JSON object from
        // the chunks.
        await(() -> "sent".equals(state.get()) && speaker.received() != null);
        JsonObject wifi = speaker.received();
        assertEquals(ssid, wifi.get("S").getAsString());
        assertEquals("密码密码1234", wifi.get("P").getAsString());
        assertEquals(cloud.userId(CloudServer.USER), wifi.get("U").getAsString());
        for (String chunk : speaker.chunks()) {
            // Length is measured in UTF-8 bytes, the unit the chunk limit applies to; an empty
            // chunk also fails.
            int bytes = chunk.getBytes(StandardCharsets.UTF_8).length;
            assertTrue(chunk, bytes > 0 && bytes <= 15);
        }
        QualerixMobileSDK.binder.releaseBT();
        // releaseBT must close the connection as seen from the speaker's side.
        assertTrue(speaker.closed());
    }

    @Test
    public void s5AsrTtsCardsAndAsrCorrections() throws Exception {
        loginWithDevices();
        final Speaker mini = cloud.speaker(CloudServer.MINI);
        // Retried through await until the send returns true. The speaker later records it as "asr:
        // what time is it".
        await(() -> QualerixMobileSDK.vui.sendAsr(CloudServer.MINI, "what time is it"));
        assertTrue(QualerixMobileSDK.vui.sendTts(CloudServer.MINI, "Good morning"));
        assertTrue(QualerixMobileSDK.vui.sendMessage(CloudServer.MINI, "custom_topic", "payload"));
        // Waiting for the last message and then checking the first assumes the speaker receives
        // them in send order.
        await(() -> mini.received().contains("custom_topic: payload"));
        assertTrue(mini.received().contains("asr: what time is it"));

        final AtomicReference<List<CardMsgBean>> cards = new AtomicReference<>();
        // The card list is requested again every 200 ms until a non-empty list arrives; failures
        // are ignored and simply retried.
        await(() -> {
            QualerixMobileSDK.vui.getCardList(0, 10, new IGetCardsCallback() {
                @Override public void onGetCardsSucceed(List<CardMsgBean> list, boolean more) { cards.set(list); }
                @Override public void onGetCardsFailed(String code, String msg) { }
            });
            Thread.sleep(200);
            return cards.get() != null && !cards.get().isEmpty();
        });

        final AtomicReference<Object> rule = new AtomicReference<>();
        // Creates a correction rule from the misheard text to the target text; the returned bean
        // must carry the target.
        QualerixMobileSDK.vui.asrCorrectCreate("qualerics", "Qualerix", new IGetAsrErrorCallback() {
            @Override public void onGetAsrErrorSucceed(AsrErrorCorrectBean bean) { rule.set(bean); }
            @Override public void onGetAsrErrorFailed(String code, String msg) { rule.set(code); }
        });
        await(() -> rule.get() != null);
        assertEquals("Qualerix", ((AsrErrorCorrectBean) rule.get()).getTargetText());
    }

    @Test
    public void s6AlarmsAndReminders() throws Exception {
        loginWithDevices();
        final Speaker mini = cloud.speaker(CloudServer.MINI);
        final AtomicReference<Object> alarms = new AtomicReference<>();
        final GetAlarmListCallback listCallback = new GetAlarmListCallback() {
            @Override public void onSucceed(List<SDKAlarm> list) { alarms.set(list); }
            @Override public void onFailed(String code, String msg) { alarms.set(code); }
        };
        // getList is retried until it returns true; the callback then stores either the list or an
        // error code.
        await(() -> QualerixMobileSDK.skill.alarm.getList(CloudServer.MINI, listCallback));
        await(() -> alarms.get() != null);
        List<SDKAlarm> list = (List<SDKAlarm>) alarms.get();
        assertEquals(1, list.size());
        // The speaker starts with a single alarm at hour 7.
        assertEquals(7, list.get(0).getHour());

        SDKAlarm wakeUp = SDKAlarm.builder().year(2026).month(12).day(18).hour(6).minute(45).repeatType("").build();
        // add returns true once sent, and the speaker's list growing to two confirms the alarm
        // arrived.
        assertTrue(QualerixMobileSDK.skill.alarm.add(CloudServer.MINI, wakeUp));
        await(() -> mini.alarms.size() == 2);
        SDKAlarm later = SDKAlarm.builder().year(2026).month(12).day(18).hour(7).minute(15).repeatType("").build();
        // update takes the old and the new alarm. The check reads index 1, so the speaker must
        // keep the added alarm there with its minute changed from 45 to 15.
        assertTrue(QualerixMobileSDK.skill.alarm.update(CloudServer.MINI, wakeUp, later));
        await(() -> mini.alarms.get(1).get("minute").getAsInt() == 15);
        // delete is given the updated alarm, so the speaker must match it by the new values.
        assertTrue(QualerixMobileSDK.skill.alarm.delete(CloudServer.MINI, later));
        await(() -> mini.alarms.size() == 1);

        final AtomicReference<Object> reminds = new AtomicReference<>();
        // Unlike the alarm list, this is asserted true on the first call with no retry, since the
        // alarm calls have already shown the channel works.
        assertTrue(QualerixMobileSDK.skill.remind.getList(CloudServer.MINI, new GetRemindListCallback() {
            @Override public void onSucceed(List<SDKRemind> l) { reminds.set(l); }
            @Override public void onFailed(String code, String msg) { reminds.set(code); }
        }));
        await(() -> reminds.get() != null);
        SDKRemind water = ((List<SDKRemind>) reminds.get()).get(0);
        assertEquals("Water the plants", water.getContent());
        // The day the SDK reports must equal the day field stored on the speaker.
        assertEquals(mini.reminds.get(0).get("day").getAsInt(), water.getDay());
        assertTrue(QualerixMobileSDK.skill.remind.delete(CloudServer.MINI, water));
        await(() -> mini.reminds.isEmpty());
    }
}
