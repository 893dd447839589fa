/*
 * Keeps a singleton queue of volume up/down key presses and applies them one at a time to the
 * current device. Each press becomes a target one step from the last volume the device reported.
 * An out-of-range target is dropped and the next press is tried; otherwise
 * DeviceManager.changeVolume is sent and the queue waits. Each EventVolumeChange from the current
 * device updates the cached current/maximum pair and releases the next press, so presses are paced
 * by device replies. A device change empties the queue and requests the volume again.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import android.util.Pair;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.remotechannel.VolumeTemplate;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelConnect;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceChange;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceStatus;
import com.qualerix.mobile.lib.entity.event.device.EventVolumeChange;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.util.RCMsgUtil;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaVolumeHelper {
    /**
     * submitVolumeTask rejects a press only when the size already exceeds this, so the queue can
     * hold 31 presses.
     */
    private static final int MAX_QUEUE_SIZE = 30;
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile MediaVolumeHelper instance = null;

    //element value is isDown?
    private LinkedList<Boolean> volumeQueue;
    //false stand for has been finish the queue false ,init value is false
    private boolean queueRunning;

    // left volume value is 服务端当前音量        right volume value is 服务端最大音量
    private AtomicReference<Pair<Integer, Integer>> volumePair = new AtomicReference<>(Pair.create(0, 15));


    /**
     * Registering here means the first getInstance call also subscribes, which includes delivery
     * of the latest sticky status and connect events.
     */
    private MediaVolumeHelper() {
        EventBus.getDefault().register(this);
        volumeQueue = new LinkedList<>();
    }

    public static MediaVolumeHelper getInstance() {
        if (instance == null) {
            synchronized (MediaVolumeHelper.class) {
                if (instance == null) {
                    instance = new MediaVolumeHelper();
                }
            }
        }
        return instance;
    }

    private Pair<Integer, Integer> getVolumePair() {
        return volumePair.get();
    }

    /**
     * 更新音量
     *
     * @param currentVolume 当前服务端音量
     * @param totalVolume   服务端总音量
     */
    private void updateVolume(int currentVolume, int totalVolume) {
        Logger.d("updateQualerixVolume currentVolume=" + currentVolume + " totalVolume=" + totalVolume);
        volumePair.set(Pair.create(currentVolume, totalVolume));
    }


    private void clearQueue() {
        Logger.d("initQueue is called ");
        if (!CollectionUtils.isEmpty(volumeQueue)) {
            volumeQueue.clear();
        }
        // Resetting queueRunning lets the next submitted press start draining at once.
        queueRunning = false;
    }

    private boolean isQueueEmpty() {
        return volumeQueue == null || volumeQueue.isEmpty();
    }


    /**
     * 执行队列中的任务，跳过越界的音量任务；队列为空时释放queueRunning状态
     */
    private void executeVolumeQueue() {
        boolean queue = isQueueEmpty();
        if (!queue) {
            queueRunning = true;
            RKDevice rkDevice = DeviceManager.getInstance().getCurrentDevice();
            // With no device or an offline one, the press stays queued and queueRunning stays
            // true, so new presses are only queued until a volume event calls this method again.
            if (rkDevice == null || !rkDevice.isOnline()) {
                Logger.d("currentDevice is offline can not enqueue volume task");
                return;
            }
            // Example: with cache (5, 15) a down press targets 4, which is sent to the device;
            // with cache (15, 15) an up press targets 16, which exceeds the maximum and is
            // skipped.
            boolean isDown = volumeQueue.poll();
            Pair<Integer, Integer> volumePair = this.volumePair.get();
            int qualerixHopeVolume = volumePair.first;
            if (isDown) {
                qualerixHopeVolume--;
                Logger.d("volume key isDown=Down qualerixHopeVolume ----->" + qualerixHopeVolume);
            } else {
                qualerixHopeVolume++;
                Logger.d("volume key isDown=Up qualerixHopeVolume ----->" + qualerixHopeVolume);
            }
            if (qualerixHopeVolume < 0) {
                Logger.w("setVolume qualerixHopeVolume <0  is the invalid task so can not execute");
                // No reply will come for a skipped press, so the next one is tried right away by
                // recursion.
                executeVolumeQueue();
            } else if (qualerixHopeVolume > volumePair.second) {
                Logger.w("setVolume qualerixHopeVolume=" + qualerixHopeVolume + " > qualerixTotalValue" + volumePair.second + " is the invalid task so can not  execute");
                executeVolumeQueue();
            } else {
                DeviceManager.getInstance().changeVolume(qualerixHopeVolume);
            }
        } else {
            Logger.d("RKMediaVolumeHelper execute is called  queue task has been finish");
            queueRunning = false;
        }
    }


    /**
     * Computes the same one-step target as executeVolumeQueue from the cached volume without
     * polling the queue; an out-of-range target falls back to draining the queue.
     */
    private void adjustVolume(boolean isDown) {

        Pair<Integer, Integer> volumePair = this.volumePair.get();
        int qualerixHopeVolume = volumePair.first;
        if (isDown) {
            qualerixHopeVolume--;
            Logger.d("volume key isDown=Down qualerixHopeVolume ----->" + qualerixHopeVolume);
        } else {
            qualerixHopeVolume++;
            Logger.d("volume key isDown=Up qualerixHopeVolume ----->" + qualerixHopeVolume);
        }
        if (qualerixHopeVolume < 0) {
            Logger.w("setVolume qualerixHopeVolume <0  is the invalid task so can not execute");
            executeVolumeQueue();
        } else if (qualerixHopeVolume > volumePair.second) {
            Logger.w("setVolume qualerixHopeVolume=" + qualerixHopeVolume + " > qualerixTotalValue" + volumePair.second + " is the invalid task so can not  execute");
            executeVolumeQueue();
        } else {
            DeviceManager.getInstance().changeVolume(qualerixHopeVolume);
        }
    }

    public void submitVolumeTask(boolean isDown) {
        Logger.d("submitVolumeTask volume Key Down=" + isDown);
        // A press over the limit is dropped with only a log line.
        if (volumeQueue.size() > MAX_QUEUE_SIZE) {
            Logger.e("Volume task have 30 task reject submit ");
            return;
        }
        volumeQueue.offer(isDown);

        // While a press is in flight, the new one waits until the next EventVolumeChange drains
        // the queue.
        if (!queueRunning) {
            executeVolumeQueue();
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDeviceChange(EventCurrentDeviceChange eventCurrentDeviceChange) {
        Logger.d("RKMediaVolumeHelper received onDeviceChange ");
        // Pending presses are dropped when the current device changes, and the volume is requested
        // again.
        clearQueue();
        DeviceManager.getInstance().getVolume();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onCurrentDeviceStatus(EventCurrentDeviceStatus eventCurrentDeviceStatus) {
        Logger.d("RKMediaVolumeHelper onCurrentDeviceStatus event deviceId=" + eventCurrentDeviceStatus.getDeviceId() + " online=" + eventCurrentDeviceStatus.isOnline());
        // Only an online status triggers a volume request; an offline status leaves the cache as
        // it is.
        if (eventCurrentDeviceStatus.isOnline()) {
            DeviceManager.getInstance().getVolume();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onRCConnected(EventChannelConnect eventChannelConnect) {
        Logger.d("RKMediaVolumeHelper received EventChannelConnect");
        DeviceManager.getInstance().getVolume();
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVolumeChange(EventVolumeChange eventVolumeChange) {
        Logger.d("RKMediaVolumeHelper receiver the EventVolumeChange");

        // Replies from any device other than the current one neither update the cache nor release
        // the queue.
        Boolean b = RCMsgUtil.isCurrentDeviceMsg(eventVolumeChange.getFrom());
        if (!b) {
            Logger.e("RKMediaVolumeHelper received  volumeChange is not currentDevice ignore");
        } else {
            VolumeTemplate volumeTemplate = eventVolumeChange.getVolumeTemplate();
            if (volumeTemplate == null) {
                Logger.e("RKMediaVolumeHelper received volumeTemplate is null ignore");
            } else {
                String qualerixCurrentVolume = volumeTemplate.getMediaCurrent();
                String qualerixTotalValue = volumeTemplate.getMediaTotal();

                Logger.d("RKMediaVolumeHelper receiver the EventVolumeChange qualerixCurrentVolume=" + qualerixCurrentVolume + " qualerixMediaTotalVolume=" + qualerixTotalValue);
                // If a string fails to parse, values parsed before it are kept and the rest stay
                // 0. A bad total therefore gives (current, 0), and every up press is then skipped.
                int current = 0, total = 0;
                try {
                    current = Integer.valueOf(qualerixCurrentVolume);
                    total = Integer.valueOf(qualerixTotalValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                updateVolume(current, total);
                // Draining resumes here, so each queued press is sent only after a volume update
                // from the current device has arrived.
                executeVolumeQueue();
            }
        }

    }

}
