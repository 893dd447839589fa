/*
 * Drives a once-per-second position tick and a serialized queue of seek commands.
 * startPositionTask runs a single-thread scheduler whose PositionTicker posts MSG_TICK to a
 * main-looper PositionHandler, which then runs the stored task on the main thread.
 * handleSeekToTask queues seek types and sends at most one seek at a time to MediaCloudController.
 * SeekToResultCallback calls processSeekQueue on either result to send the next one. When the
 * queue is empty, queueRunning is cleared and the finish callback fires.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.media.MediaManager;
import com.qualerix.mobile.lib.xbase.media.callback.ISeekToCallback;
import com.qualerix.mobile.lib.xbase.media.mediacloud.MediaCloudController;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 1.负责处理位置信息的刷新问题
 * 2.负责处理Seek命令的队列逻辑等，保证收到服务端返回结果后再继续发送Seek
 * 3.在对应的回调中调用方法
 */
public final class MediaPositionHelper {
    /**
     * Message code that PositionHandler matches in order to run the current task.
     */
    public static final int MSG_TICK = 0X01;
    private ScheduledExecutorService executor;
    /**
     * Read by PositionHandler on each tick; while it is null, ticks do nothing.
     */
    Runnable task;

    Handler handler = new PositionHandler(this, Looper.getMainLooper());

    /**
     * True while a seek is being chosen or awaits its result; new seek types are then only queued.
     */
    private boolean queueRunning;
    private LinkedList<String> seekToQueue = new LinkedList<>();

    private TaskQueueFinishCallback finishCallback;
    private ISeekToCallback seekToCallback = new SeekToResultCallback(this);


    public void setFinishCallback(TaskQueueFinishCallback finish) {
        finishCallback = finish;
    }


    private void notifyQueueFinish() {
        if (finishCallback != null) {
            finishCallback.queueFinish();
        }
    }

    public void startPositionTask(Runnable task) {
        Logger.d("startTask is called ");
        // Shutting down the old scheduler first leaves only one ticker posting; the first tick
        // comes 1000 ms after this call.
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        this.task = task;
        executor.scheduleAtFixedRate(new PositionTicker(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }

    public void stopPositionTask() {
        if (executor == null) {
            Logger.e("mExecuteTaskService is null do nothing");
        } else {
            /**
             * 停止所有线程，无论是否处于运行中
             */
            executor.shutdownNow();
            executor = null;
        }
    }


    public void handleSeekToTask(String seekToType) {
        if (TextUtils.isEmpty(seekToType)) {
            Logger.e("handlerSeekToTask seekToType is empty");
            /**
             * 参数异常不需要影响队列，后续还应该继续
             */
        } else {
            /**
             * 1.入列
             * 2.判断队列是否forward，forward->return ，不往下走
             * 3.没有forward取当前信息进行seekTo命令发送
             */
            seekToQueue.offer(seekToType);
            // Draining starts only when idle; otherwise the result callback of the pending seek
            // will reach this entry.
            if (!queueRunning) {
                processSeekQueue();
            }
        }

    }

    void processSeekQueue() {
        boolean seekQueueEmpty = isSeekQueueEmpty();
        if (seekQueueEmpty) {
            queueRunning = false;
            Logger.d("dequeue but queue is empty finish all seekTo task");
            notifyQueueFinish();
        } else {
            queueRunning = true;
            String seekToTask = seekToQueue.poll();
            if (!TextUtils.isEmpty(seekToTask)) {
                Logger.d("dequeue task is =" + seekToTask);
                executeSeekTo(seekToTask);
            } else {
                Logger.e("dequeue is called  seekToTask is empty so continue");
                // Null or empty entries are skipped by recursing straight to the next one.
                processSeekQueue();
            }
        }
    }


    private void executeSeekTo(String seekToTask) {
        MediaEventHelper eventHelper = MediaEventHelper.getInstance();
        int currentOffSet = eventHelper.getCurrentOffset();
        int currentDuration = eventHelper.getCurrentDuration();
        // An unknown type keeps -1, which fails the range check below, so it is skipped.
        int targetOffset = -1;
        switch (seekToTask) {
            case MediaPositionHelper.SeekToType.RW_15:
                //快退
                targetOffset = currentOffSet - 15;
                break;
            case MediaPositionHelper.SeekToType.FF_15:
                targetOffset = currentOffSet + 15;
                //快进
                break;
        }
        // Example: offset 10 with RW_15 gives -5, and offset 90 with FF_15 on duration 100 gives
        // 105; both are skipped. Offset 20 with RW_15 sends a seek to 5. A skipped seek moves
        // straight to the next entry because no result callback will arrive for it.
        if (targetOffset < 0 || currentDuration < 0 || targetOffset > currentDuration) {
            Logger.e("executeSeekTo target offset or duration illegal");
            processSeekQueue();
        } else {
            Logger.d("executeSeekTo targetOffset=" + targetOffset + " ;duration=" + currentDuration);
            MediaManager.getMediaConfig();
            MediaCloudController.seekTo(targetOffset, currentDuration, seekToCallback);
        }
    }


    private boolean isSeekQueueEmpty() {
        return seekToQueue == null || seekToQueue.isEmpty();
    }

    public interface TaskQueueFinishCallback {
        void queueFinish();
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface SeekToType {
        String FF_15 = "ff_15";//快进
        String RW_15 = "fw_15"; //快退
    }
}
