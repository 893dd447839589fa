/*
 * Checks whether devices can be reached by sending each one a "version" message over the remote
 * channel and waiting for a pong. schedulePing sends the message and registers a timeout
 * FutureTask in pingTasks on a single-thread scheduler. onMessagePong records the reported
 * version, cancels that timeout and marks the device online. If the timeout fires first,
 * PingTimeoutTask pings again up to twice and then marks the device offline. deviceVersions is
 * static and read by RemoteChannelManager, through isVersionSupported, to decide whether a message
 * may be sent to a device.
 */
package com.qualerix.mobile.lib.xbase.remotechannel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.event.device.EventErrorCode;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.ut_umen.UTUmenTracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Ping-Pong管理器，对设备进行签到。
 */
final class PingManager {
    /**
     * Each attempt waits 5000 ms. With three attempts (count 0, 1, 2), a silent device is marked
     * offline about 15 s after the first ping.
     */
    private static final int PING_TIMEOUT_MS = 5 * 1000;//心跳超时时间,5s
    /**
     * The map is static, so versions are shared by every PingManager. It is a synchronized map
     * because send threads read it while pong handling writes it.
     */
    private static Map<String, String> deviceVersions = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Holds at most one pending timeout per device id. While an entry exists, a new ping to that
     * device is refused. The socket, http and timeout threads all use it, so it is only touched
     * while holding this PingManager's lock.
     */
    private Map<String, FutureTask> pingTasks = new HashMap<>();
    /**
     * There is a single thread, so timeouts run one after another and never in parallel.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Returns true only when the recorded version is exactly "1". A device that has never replied
     * has no entry and is refused. Example: a pong of "ok" stores "1" and is supported, while a
     * pong of "2" is not.
     */
    public static boolean isVersionSupported(String deviceId) {
        if (TextUtils.isEmpty(deviceVersions.get(deviceId))
                || !"1".equals(deviceVersions.get(deviceId))) {
            Logger.e("not support version deviceId=" + deviceId + " version=" + deviceVersions.get(deviceId));
            return false;
        }
        return true;
    }

    public final void onMessagePong(RCMsgPBWrap.RCMsgPB pongMsg) {
        if (pongMsg == null) {
            Logger.e("RCShakingHands onMessagePong pongMsg is null");
        } else {
            String fromDeviceId = pongMsg.getFrom();
            String msgTxt = pongMsg.getMsgTxt();
            if (msgTxt.equals("ok")) {//回复"ok"视为版本1
                deviceVersions.put(fromDeviceId, "1");
            } else {
                deviceVersions.put(fromDeviceId, msgTxt);
            }
            Logger.d(fromDeviceId + "-----------PONG------------"
                    + " version=" + msgTxt);
            // The pending timeout is cancelled before the device is marked online, so it cannot
            // later mark the device offline. If the timeout has already run, removeTask finds
            // nothing.
            removeTask(fromDeviceId);
            DeviceManager.getInstance().updateOnlineStatus(fromDeviceId, "online");
        }
    }

    /**
     * When the flag is true, only devices whose isOnline is false are pinged. Every ping here
     * starts at attempt count 0.
     */
    public final void pingAllDevices(boolean isFilterOnLineUnit) {
        List<RKDevice> cachedDeviceList = DeviceManager.getInstance().getCachedDevices();
        if (CollectionUtils.isNotEmpty(cachedDeviceList)) {
            Logger.d("pingToAllDevices cachedDeviceList size=" + cachedDeviceList.size());
            for (RKDevice device : cachedDeviceList) {
                if (device != null) {
                    if (isFilterOnLineUnit) {
                        boolean isOnline = device.isOnline();
                        if (!isOnline) {
                            schedulePing(0, device);
                        }
                    } else {
                        schedulePing(0, device);
                    }
                }
            }
        } else {
            Logger.w("pingToAllDevices  cachedDeviceList is empty please check");
        }
    }

    public final void pingDevice(RKDevice unit) {
        schedulePing(0, unit);
    }

    /**
     * The method is synchronized because pingTasks is shared. PingTimeoutTask calls it while
     * already holding this lock, which works because Java monitors are reentrant.
     */
    private synchronized void schedulePing(final int count, final RKDevice device) {
        // Errors are posted as EventErrorCode events, so subscribers learn why no status will
        // follow.
        if (device == null || TextUtils.isEmpty(device.getRokiId())) {
            Logger.e("RCShakingHands sendACK deviceId is null");
            EventBus.getDefault().post(new EventErrorCode("", "ping_device_ID_EMPTY", "get device status fail,deviceId is empty"));
            return;
        }
        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("RCShakingHands userId is empty ");
            EventBus.getDefault().post(new EventErrorCode(device.getRokiId(), "ping_device_USER_ID_EMPTY", "get device status fail,userId is empty"));
            return;
        }
        final String deviceId = device.getRokiId();
        // A new ping is refused while a timeout is pending. For example, pingAllDevices during an
        // outstanding ping posts SAME_TASK_RUNNING for that device. Retries pass this check
        // because PingTimeoutTask removes its own entry first.
        if (pingTasks.containsKey(device.getRokiId())) {
            Logger.w("RCShakingHands offlineTaskMap have same runnable running");
            EventBus.getDefault().post(new EventErrorCode(device.getRokiId(), "ping_device_SAME_TASK_RUNNING", "get device status fail,same task is running"));
            return;
        }

        Logger.w("setDeviceStatusToPing  called");
        List<RKDevice> cachedDeviceList = DeviceManager.getInstance().getCachedDevices();
        if (CollectionUtils.isNotEmpty(cachedDeviceList)) {
            Logger.d("setDeviceStatusToPing  cachedDeviceList size=" + cachedDeviceList.size());
            for (RKDevice cacheDevice : cachedDeviceList) {
                // The matching cached entry is set to "ping" only when the device passed in
                // reports not online, so an online device keeps its state during the check.
                if (device.equals(cacheDevice)) {
                    boolean online = device.isOnline();
                    if (!online) {
                        cacheDevice.setState("ping");
                    }
                }
            }
        } else {
            Logger.w("setDeviceStatusToPing  cachedDeviceList is empty please check");
        }

        // sendRCMsg exempts the topic "version" from the version check. That is what lets a device
        // with no recorded version be pinged at all.
        RCMsgPBWrap.RCMsgPB.Builder pingMsg = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(userId)
                .setTo(deviceId)
                .setMsgTopic("version")
                .setMsgTxt("1");
        Logger.d("-------ping-------" + " deviceId =" + deviceId);
        // The send result is ignored and the timeout is started regardless, so a failed send ends
        // in a retry or in offline.
        RemoteChannelManager.getInstance().sendRCMsg(pingMsg);
        startOfflineTask(count, device);
    }

    /**
     * Sets the cached entry equal to the device to "ping" when the device reports not online. This
     * is the same step schedulePing performs inline.
     */
    private static void setDeviceStatusToPing(RKDevice device) {
        Logger.w("setDeviceStatusToPing  called");
        List<RKDevice> cachedDeviceList = DeviceManager.getInstance().getCachedDevices();
        if (CollectionUtils.isNotEmpty(cachedDeviceList)) {
            Logger.d("setDeviceStatusToPing  cachedDeviceList size=" + cachedDeviceList.size());
            for (RKDevice cacheDevice : cachedDeviceList) {
                if (device.equals(cacheDevice)) {
                    boolean online = device.isOnline();
                    if (!online) {
                        cacheDevice.setState("ping");
                    }
                }
            }
        } else {
            Logger.w("setDeviceStatusToPing  cachedDeviceList is empty please check");
        }
    }

    /**
     * cancel(true) also interrupts a timeout that is already running, and call checks for that
     * interrupt. The map is cleared after the loop, so no entry remains.
     */
    public final synchronized void stopAllTask() {
        Logger.d("stopAllTask is called ");
        if (pingTasks.size() > 0) {
            for (Map.Entry<String, FutureTask> entry : pingTasks.entrySet()) {
                FutureTask futureTask = entry.getValue();
                futureTask.cancel(true);
            }
        }
        pingTasks.clear();
    }

    /**
     * A task cancelled before it starts never runs call.
     */
    private synchronized void removeTask(String deviceId) {
        Logger.i("RCConnection removeTask is called deviceId: " + deviceId);
        FutureTask runnable = pingTasks.remove(deviceId);
        if (runnable != null) {
            runnable.cancel(true);
        }
    }

    /**
     * 启动一个定时任务，来判断这个设备是否在线。
     */
    private void startOfflineTask(int currentCount, RKDevice device) {
        Logger.i("RCShakingHands startOffLineTask is called deviceId: " + device.getRokiId());
        // Runs only inside the synchronized schedulePing, so pingTasks is changed under the lock.
        // Wrapping the task in a FutureTask lets removeTask and stopAllTask cancel it before or
        // while it runs.
        PingTimeoutTask task = new PingTimeoutTask(currentCount, device);
        FutureTask futureTask = new FutureTask(task);
        pingTasks.put(device.getRokiId(), futureTask);
        scheduler.schedule(futureTask, PING_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * count is the number of the attempt whose timeout this task is waiting for, starting at 0.
     */
    private final class PingTimeoutTask implements Callable {
        private int count;
        private RKDevice device;

        PingTimeoutTask(int count, RKDevice device) {
            this.count = count;
            this.device = device;
        }

        @Override
        public final Object call() throws Exception {
            // This takes the same lock as schedulePing and removeTask, so the check-and-remove on
            // pingTasks cannot interleave with a pong.
            synchronized (PingManager.this) {
                // A pong or stopAllTask that cancelled this task while it waited for the lock
                // interrupted it: it neither retries nor marks the device offline.
                if (Thread.currentThread().isInterrupted()) {
                    return null;
                }
                String deviceId = device.getRokiId();
                Logger.w("5s not have topic pong: " + deviceId + " ;count: " + count);
                // The entry found here is this task's own, and removing it lets the retry below
                // register a new one.
                if (pingTasks.containsKey(deviceId)) {
                    Logger.d("removeTask is called deviceId: " + deviceId);
                    pingTasks.remove(deviceId);
                }
                // Example: at count 0 the task retries with 1, at 1 it retries with 2, and at 2 it
                // marks the device offline, which makes three pings in all.
                if (count < 2) {
                    Logger.d("The ping device: " + deviceId + " is failed, so retry to ping.");
                    // The entry was removed above, so schedulePing passes its duplicate check and
                    // registers a new timeout.
                    schedulePing(++count, device); // 再Ping一次
                } else {
                    DeviceManager.getInstance().updateOnlineStatus(deviceId, "offline");
                    UTUmenTracker.trackDeviceOffline();
                }
                return null;
            }
        }

        /**
         * Performs the same steps as call, but it neither takes PingManager's lock nor checks for
         * interruption.
         */
        private String handleTimeout() throws Exception {
            String deviceId = device.getRokiId();
            Logger.w("5s not have topic pong: " + deviceId + " ;count: " + count);
            if (pingTasks.containsKey(deviceId)) {
                Logger.d("removeTask is called deviceId: " + deviceId);
                pingTasks.remove(deviceId);
            }
            if (count < 2) {
                Logger.d("The ping device: " + deviceId + " is failed, so retry to ping.");
                schedulePing(++count, device);
            } else {
                DeviceManager.getInstance().updateOnlineStatus(deviceId, "offline");
                UTUmenTracker.trackDeviceOffline();
            }
            return null;
        }
    }
}
