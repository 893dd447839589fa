package com.qualerix.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmContentBean;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStatus;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;
import com.qualerix.mobile.lib.xbase.device.callback.IPingDeviceCallback;
import com.qualerix.mobile.sdk.bean.SDKAlarm;
import com.qualerix.mobile.sdk.bean.SDKRemind;
import com.qualerix.mobile.sdk.callback.GetAlarmListCallback;
import com.qualerix.mobile.sdk.callback.GetRemindListCallback;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The skill list and ping time-outs (S6, S3): a time-out fails a pending request, an answer ends it first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkillAndPingTimeoutTest {

    static class Recorder implements GetAlarmListCallback, GetRemindListCallback, IPingDeviceCallback {
        final List<String> calls = new ArrayList<>();

        @Override public void onSucceed(List list) {
            StringBuilder sb = new StringBuilder("ok");
            for (Object o : list) {
                sb.append(' ').append(o instanceof SDKAlarm ? ((SDKAlarm) o).getHour() + ":" + ((SDKAlarm) o).getMinute()
                        : ((SDKRemind) o).getContent());
            }
            calls.add(sb.toString());
        }
        @Override public void onFailed(String code, String msg) { calls.add(code + " " + msg); }
        @Override public void onSuccess(String deviceId, boolean online) { calls.add(deviceId + " online=" + online); }
        @Override public void onFailed(String deviceId, String code, String msg) { calls.add(deviceId + " " + code); }
    }

    @Test
    public void alarmListFailsOnTimeoutOrGetsTheDevicesAnswer() {
        SDKSkillAlarmHelper helper = new SDKSkillAlarmHelper();
        Recorder late = new Recorder();
        helper.alarmListCallback = late;
        new AlarmListTimeoutTask(helper).run();
        assertEquals("[ERROR_TIMEOUT The get alarm list is timeout.]", late.calls.toString());

        Recorder answered = new Recorder();
        helper.alarmListCallback = answered;
        Future other = ThreadPool.getInstance().schedule(() -> { }, 1, TimeUnit.HOURS);
        EventBus.getDefault().post(EventAlarmBean.builder().from("dev-1").alarmList(Collections.singletonList(
                AlarmContentBean.builder().id(3).hour(7).minute(30).repeat("-1").build())).build());
        assertNull(helper.alarmListCallback);
        assertFalse("the answer cancels only its own time-out", other.isCancelled());
        ThreadPool.getInstance().cancel(other);
        new AlarmListTimeoutTask(helper).run();
        assertEquals("[ok 7:30]", answered.calls.toString());
    }

    @Test
    public void remindListFailsOnTimeoutOrGetsTheDevicesAnswer() {
        SDKSkillRemindHelper helper = new SDKSkillRemindHelper();
        Recorder late = new Recorder();
        helper.remindListCallback = late;
        new RemindListTimeoutTask(helper).run();
        assertEquals("[ERROR_TIMEOUT The get alarm list is timeout.]", late.calls.toString());

        Recorder answered = new Recorder();
        helper.remindListCallback = answered;
        Future other = ThreadPool.getInstance().schedule(() -> { }, 1, TimeUnit.HOURS);
        EventBus.getDefault().post(EventRemindBean.builder().from("dev-1").remindList(Collections.singletonList(
                AlarmContentBean.builder().id(1).content("drink water").repeat("-1").build())).build());
        assertFalse("the answer cancels only its own time-out", other.isCancelled());
        ThreadPool.getInstance().cancel(other);
        new RemindListTimeoutTask(helper).run();
        assertEquals("[ok drink water]", answered.calls.toString());
    }

    @Test
    public void pingFailsAtOnceOnNoDeviceAndOnTimeoutUnlessAStatusArrives() {
        SDKDeviceManager manager = new SDKDeviceManager();
        Recorder recorder = new Recorder();
        manager.pingDevice(null, recorder);
        manager.pingCallbackMap.put("dev-1", recorder);
        new PingTimeoutTask(manager, "dev-1").run();
        manager.pingCallbackMap.clear();
        manager.pingCallbackMap.put("dev-2", recorder);
        EventBus.getDefault().post(new EventDeviceStatus("dev-2", true));
        new PingTimeoutTask(manager, "dev-2").run();
        assertEquals("[ -1, dev-1 ERROR_TIMEOUT, dev-2 online=true]", recorder.calls.toString());
    }
}
