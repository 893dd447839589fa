/*
 * Keeps one cached copy of the current device's latest media state, a MediaEventTemplate, and
 * re-posts it on the EventBus whenever it changes. EventMediaV3 messages from EventBus are
 * filtered to the current device, then sorted into play-state events (PLAYING, PAUSED, STOPPED)
 * and like/loop events, each of which replaces or patches the cache. Device, channel and session
 * events either clear the cache or ask for fresh play info, guarded by a shared requesting flag
 * and a delayed timeout task on the main Handler. Progress polling is started and stopped through
 * MediaPositionHelper, and the getters read offset and duration from the cached item.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaPlayControlInfo;
import com.qualerix.mobile.lib.entity.bean.media.v3.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.event.EventUserLoginInvalid;
import com.qualerix.mobile.lib.entity.event.EventUserLogout;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelConnect;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelDisconnect;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceChange;
import com.qualerix.mobile.lib.entity.event.device.EventCurrentDeviceStatus;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.media.MediaManager;
import com.qualerix.mobile.lib.xbase.media.MediaUtil;
import com.qualerix.mobile.lib.xbase.media.mediacloud.MediaCloudController;
import com.qualerix.mobile.lib.xbase.util.RCMsgUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 媒体相关事件
 * 主要功能
 * 1、接收应用端消息、缓存、转发处理
 * 2、外部事件改变时，更新、通知
 * 3、从服务端获取播放相关信息直接返回
 * 4、播放progress 轮询 计算 手机端进度栏计算
 */
@SuppressWarnings("unused")
public class MediaEventHelper {
    /**
     * 5 * 1000 = 5000 ms delay before requestPlayInfoTask runs, unless an incoming EventMediaV3
     * removes it first.
     */
    private static final int REQUEST_TIMEOUT = 5 * 1000;

    /**
     * volatile is what makes the double-checked locking in getInstance work, so another thread
     * never sees a reference to a partly built instance.
     */
    private static volatile MediaEventHelper instance = null;
    /**
     * Bound to the main looper, so the posted timeout task always runs on the main thread
     * whichever thread called requestPlayInfo.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cached state; null means nothing is cached. Handlers either swap in a new template or change
     * this one in place, and readers copy it to a local first so a concurrent clearCacheEvent
     * cannot null it between the check and the use.
     */
    MediaEventTemplate currentStateEvent;
    /**
     * Static and shared; requestPlayInfo only proceeds when getAndSet(true) returns false, and
     * every incoming EventMediaV3, from any device, sets it back to false.
     */
    static AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * 请求播放相关信息任务
     */
    private Runnable requestPlayInfoTask = new RequestTimeoutTask(this);

    /**
     * 媒体进度任务Helper
     */
    private MediaPositionHelper mediaPositionHelper;

    private MediaEventHelper() {
        Logger.d("MediaEventHelper constructor is called ");
        EventBus.getDefault().register(this);
        mediaPositionHelper = new MediaPositionHelper();
        // Gives the position helper a finish callback that wraps this instance.
        mediaPositionHelper.setFinishCallback(new MediaEventFinishAdapter(this));
    }

    /**
     * offset change listener
     */
    OffsetChangeListener offsetChangeListener;

    /**
     * 事件监听
     */
    private void setOffsetChangeListener(OffsetChangeListener offsetChangeListener) {
        // A single slot: setting a listener replaces any earlier one.
        this.offsetChangeListener = offsetChangeListener;
    }

    private void clearOffsetChangeListener() {
        this.offsetChangeListener = null;
    }

    /**
     * Passes both values through in the same order, and does nothing when no listener is set.
     */
    void notifyOffsetChange(int newOffset, int finalOffset) {
        if (offsetChangeListener != null) {
            offsetChangeListener.offsetChange(newOffset, finalOffset);
        }
    }

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two racing threads from each building an instance and registering it on EventBus.
     */
    public static MediaEventHelper getInstance() {
        if (instance == null) {
            synchronized (MediaEventHelper.class) {
                if (instance == null) {
                    instance = new MediaEventHelper();
                }
            }
        }
        return instance;
    }

    /**
     * init
     */
    private static void init() {
        // Only forces creation, which registers the subscriber.
        getInstance();
    }

    /**
     * 请求当前播放状态
     */
    private void requestPlayInfo() {
        // Three outcomes: with a cache it just re-posts it; with no cache and an online device it
        // starts one request; with no cache and an offline or missing device it does nothing.
        if (currentStateEvent == null) {//无缓存事件
            RKDevice currentDevice = DeviceManager.getInstance().getCurrentDevice();
            if (currentDevice != null && currentDevice.isOnline()) {//当前设备在线
                // getAndSet returns the old value, so only the caller that flips false to true
                // sends the requests; overlapping calls are dropped.
                if (!requesting.getAndSet(true)) {//当前不存在请求
                    Logger.d("MediaEventHelper requestPlayInfo for http or rc is called ");
                    // The timeout is scheduled before the requests go out, so even a very fast
                    // reply finds it already posted and can remove it.
                    handler.postDelayed(requestPlayInfoTask, REQUEST_TIMEOUT);
                    MediaManager.getMediaConfig();
                    MediaCloudController.getPlayInfo();//获取播放信息
                }

            } else {//设备离线
                Logger.w("MediaEventHelper requestPlayInfo but currentDevice offline do nothing");
            }
        } else {//有缓存事件，直接Post
            pushEvent();
        }
    }

    /**
     * Delivered on a background thread; synchronized shares the instance lock with
     * clearCacheEvent, so a cache clear and an event update never interleave.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onMediaEvent(EventMediaV3 mediaEvent) {
        // Runs before the device check, so a reply from any device cancels the pending timeout and
        // frees the request flag.
        handler.removeCallbacks(requestPlayInfoTask);
        requesting.set(false);
        if (RCMsgUtil.isCurrentDeviceMsg(mediaEvent.getFrom())) {
            if (!MediaUtil.isValidMediaEvent(mediaEvent)) {
                return;
            }
            String event = mediaEvent.getEvent();
            if (MediaUtil.isPlayStateEvent(event)) {//播放状态事件处理
                handleStateEvent(mediaEvent);
            }
            // Any of these five names goes to handleEventUpdate, which patches or seeds the cache.
            if (!TextUtils.isEmpty(event)
                    && ("ON_DISLIKED".equals(event) || "ON_LIKED".equals(event) || "ON_LOOP".equals(event)
                    || "ON_LIKE_CANCELED".equals(event) || "ON_LOOP_CANCELED".equals(event))) {//循环或者 like 事件处理
                handleEventUpdate(mediaEvent);
            }
        } else {
            Logger.w("MediaEventHelper received  onMediaEvent is not currentDevice ignore");
        }
    }

    /**
     * 播放状态事件具体处理代码
     */
    private void handleStateEvent(EventMediaV3 mediaEvent) {
        // The state is read only after MediaUtil.applyEventToControlInfo has run on the event, so
        // the switch sees the control info as that call leaves it.
        MediaUtil.applyEventToControlInfo(mediaEvent);
        String playState = mediaEvent.getTemplateBean().getControlInfo().getState();
        Logger.i("MediaEventHelper received " + playState + " State from=" + mediaEvent.getAppid());
        // Any other state is logged and dropped, leaving the cache and polling untouched.
        switch (playState) {
            case "PLAYING":
                handlePlayingState(mediaEvent);
                break;
            case "PAUSED":
                handlePausedState(mediaEvent);
                break;
            case "STOPPED":
                handleStoppedState(mediaEvent);
                break;
            default:
                Logger.e("MediaEventHelper handleStateEvent playState no such ");
                break;
        }
    }

    /**
     * 更新之前缓存的Event
     */
    private void handleEventUpdate(EventMediaV3 mediaEvent) {
        MediaUtil.applyEventToControlInfo(mediaEvent);
        Logger.i("MediaEventHelper received " + mediaEvent.getEvent() + " from=" + mediaEvent.getAppid());
        // With a cache present, only the like and loop flags are copied into it; the cached item
        // and play state stay as they were.
        if (currentStateEvent != null) {//缓存不为空，事件进来直接更新缓存
            if (isLikeEvent(mediaEvent)) {
                Logger.d("MediaEventHelper received event=" + mediaEvent.getEvent() + " update Like");
                currentStateEvent.getControlInfo().setLike(mediaEvent.getTemplateBean().getControlInfo().isLike());
            }
            if (isLoopEvent(mediaEvent)) {
                Logger.d("MediaEventHelper received event=" + mediaEvent.getEvent() + " update loop");
                currentStateEvent.getControlInfo().setLoop(mediaEvent.getTemplateBean().getControlInfo().isLoop());
            }
        }

        // With no cache yet, a valid item in the like/loop event is enough to seed the cache with
        // the whole template.
        if (currentStateEvent == null && MediaUtil.isValidMediaItem(mediaEvent.getTemplateBean().getItem())) {
            //音乐还没有播放，喜欢，2.0断点播放问题
            Logger.d("MediaEventHelper cache event is null media version is 2.0 cache Event");
            currentStateEvent = mediaEvent.getTemplateBean();
        }
        // Posted whenever a cache exists, even when neither flag changed, for example when the
        // appid check rejected the update.
        if (currentStateEvent != null) {
            EventBus.getDefault().post(currentStateEvent);
        }
    }

    /**
     * 检查是否为循环事件
     */
    private static boolean isLoopEvent(EventMediaV3 mediaEvent) {
        // True only when MediaUtil.isValidMediaEvent accepts the event, its appid equals the
        // current player appid, and its name is ON_LOOP or ON_LOOP_CANCELED.
        boolean isLoopOrLikeEvent = false;
        if (MediaUtil.isValidMediaEvent(mediaEvent)) {
            if (!mediaEvent.getAppid().equals(MediaManager.getInstance().getCurrentPlayerAppid())) {
                Logger.i("MediaEventHelper checkLoop AppId is different ");
                return isLoopOrLikeEvent;
            }
            String event = mediaEvent.getEvent();
            if (("ON_LOOP".equals(event) || "ON_LOOP_CANCELED".equals(event))) {
                isLoopOrLikeEvent = true;
            }
        }
        return isLoopOrLikeEvent;
    }

    /**
     * 检查是否为喜欢或不喜欢事件
     */
    private boolean isLikeEvent(EventMediaV3 mediaEvent) {
        // Same gate as isLoopEvent, plus both the event item and the cached item must be non-null
        // and share an id, so a like for another track is not applied.
        boolean isLoopOrLikeEvent = false;
        if (MediaUtil.isValidMediaEvent(mediaEvent)) {
            if (!mediaEvent.getAppid().equals(MediaManager.getInstance().getCurrentPlayerAppid())) {
                Logger.i("MediaEventHelper checkLike AppId is different ");
                return isLoopOrLikeEvent;
            }
            MediaItem mediaItem = mediaEvent.getTemplateBean().getItem();
            MediaItem currentItem = getCurrentItem();
            if (mediaItem == null || currentItem == null) {
                Logger.i("MediaEventHelper checkLike mediaItem or currentItem is null");
                return isLoopOrLikeEvent;
            }
            if (!currentItem.getId().equals(mediaItem.getId())) {
                Logger.i("MediaEventHelper checkLike mediaItem is not same");
                return isLoopOrLikeEvent;
            }
            String event = mediaEvent.getEvent();

            if (("ON_LIKED".equals(event) || "ON_DISLIKED".equals(event)
                    || "ON_LIKE_CANCELED".equals(event))) {
                isLoopOrLikeEvent = true;
            }
        }
        return isLoopOrLikeEvent;
    }

    /**
     * 处理播放状态
     * 每一次音乐开始播放都修改UI
     */
    private void handlePlayingState(EventMediaV3 mediaEvent) {
        // The cache is replaced before startPositionTask, because that method reads the item from
        // the cache; the order also makes polling restart on the new item at every PLAYING.
        if (!MediaUtil.isValidMediaItem(mediaEvent.getTemplateBean().getItem())) {
            Logger.e("MediaEventHelper handleStateEvent not Conform to the playing event ignore event");
        } else {
            setCurrentAppId(mediaEvent.getAppid());
            currentStateEvent = mediaEvent.getTemplateBean();
            startPositionTask();
            pushEvent();
        }
    }

    /**
     * 处理暂停状态
     * 如果 App Id Changed ，完全更新缓存
     */
    private void handlePausedState(EventMediaV3 mediaEvent) {
        // Example: the cache is PLAYING from app A. A PAUSED from app B is ignored; a PAUSED from
        // A changes only the cached state and offset; once nothing is playing, a PAUSED from B
        // with a valid item replaces the whole cache.
        String currentPlayState = getCurrentPlayState();
        if (!TextUtils.isEmpty(currentPlayState) && "PLAYING".equals(currentPlayState)
                && !mediaEvent.getAppid().equals(MediaManager.getInstance().getCurrentPlayerAppid())) {//如果现在有播放且播放器ID 不一致
            Logger.w("MediaEventHelper received PAUSED but  currentPlayState is "
                    + currentPlayState + " so ignore");
        } else {
            MediaItem mediaItem = mediaEvent.getTemplateBean().getItem();
            if (mediaEvent.getAppid().equals(MediaManager.getInstance().getCurrentPlayerAppid())) {//播放器Id 一致仅更新播放状态
                if (currentStateEvent != null) {
                    String pauseState = mediaEvent.getTemplateBean().getControlInfo().getState();
                    currentStateEvent.getControlInfo().setState(pauseState);
                    // The offset is copied only when non-empty, so a pause without an offset keeps
                    // the tracked position.
                    String mediaItemOffset = mediaItem == null ? null : mediaItem.getOffset();
                    if (currentStateEvent.getItem() != null && !TextUtils.isEmpty(mediaItemOffset)) {
                        Logger.d("MediaEventHelper doPauseState replace mediaItem offset=" + mediaItemOffset);
                        currentStateEvent.getItem().setOffset(mediaItemOffset);
                    }
                }
            } else {//完全更新事件缓存
                if (MediaUtil.isValidMediaItem(mediaItem)) {
                    Logger.d("MediaEventHelper doPauseState different appId replace all info");
                    currentStateEvent = mediaEvent.getTemplateBean();
                }
            }
            // This runs after the appid comparisons above, so they use the previous player appid.
            setCurrentAppId(mediaEvent.getAppid());
            // Covers a same-appid pause that arrives while nothing is cached.
            if (currentStateEvent == null && MediaUtil.isValidMediaItem(mediaItem)) {
                currentStateEvent = mediaEvent.getTemplateBean();
            }
            mediaPositionHelper.stopPositionTask();//暂停不需要监听播放进度
            pushEvent();
        }
    }

    /**
     * 处理停止状态
     * 完全更新缓存事件
     */
    private void handleStoppedState(EventMediaV3 mediaEvent) {
        String currentPlayState = getCurrentPlayState();
        // A STOPPED from another player is ignored while the cache shows PLAYING or PAUSED; in
        // every other case it is accepted.
        if (!TextUtils.isEmpty(currentPlayState)
                && !mediaEvent.getAppid().equals(MediaManager.getInstance().getCurrentPlayerAppid())
                && ("PLAYING".equals(currentPlayState) || "PAUSED".equals(currentPlayState))) {//如果现在有播放且播放器ID 不一致 不转发停止
            Logger.w("MediaEventHelper received STOPPED but currentPlayState is " + currentPlayState + " so ignore");
        } else {
            Logger.d("MediaEventHelper received STOPPED clean appId");
            setCurrentAppId("");
            mediaPositionHelper.stopPositionTask();//停止不需要监听播放进度
            // The stop template replaces the cache whether or not its item is valid.
            currentStateEvent = mediaEvent.getTemplateBean();
            pushEvent();
        }
    }

    /**
     * 设置当前播放AppId
     */
    private static void setCurrentAppId(String appId) {
        // Null or empty leaves the stored player appid unchanged.
        if (!TextUtils.isEmpty(appId)) {
            MediaManager.getInstance().setCurrentPlayerAppid(appId);
        }
    }

    /**
     * 获取当前播放状态
     */
    private String getCurrentPlayState() {
        // Returns "" rather than null when there is no cache or control info, which is why callers
        // test with TextUtils.isEmpty.
        String currentPlayState = "";
        if (currentStateEvent != null) {
            MediaPlayControlInfo controlInfo = currentStateEvent.getControlInfo();
            if (controlInfo != null) {
                currentPlayState = controlInfo.getState();
            }
        }
        return currentPlayState;
    }

    /**
     * 清除缓存事件
     */
    private synchronized void clearCacheEvent() {
        // Clearing also stops polling, so the position task never keeps running on an item that is
        // no longer cached.
        Logger.i("MediaEventHelper clearCacheEvent is called ");
        currentStateEvent = null;
        mediaPositionHelper.stopPositionTask();
    }

    /**
     * 响应Event
     */
    private void pushEvent() {
        // Reads the field once into a local, so the null check and the post see the same object.
        MediaEventTemplate current = currentStateEvent;
        if (current != null) {
            Logger.d("MediaEventHelper post Event=" + current.toString());
            EventBus.getDefault().post(current);
        } else {
            Logger.e("MediaEventHelper pushEvent but event is null push failed ");
        }
    }

    /**
     * 开始播放轮询
     */
    final void startPositionTask() {
        Logger.i("MediaEventHelper startPositionTask is called ");
        MediaItem mediaItem = getCurrentItem();
        if (mediaItem == null) {
            Logger.e("MediaEventHelper mediaItem is null do nothing ");
        } else {
            // The offset task is built on the item cached right now; a later cache swap needs
            // another startPositionTask call.
            MediaOffsetTask mediaOffsetTask = new MediaOffsetTask(this, mediaItem);
            mediaPositionHelper.startPositionTask(mediaOffsetTask);
        }
    }

    /**
     * 更新phone端当前播放进度
     */
    public final void updateCurrentItemOffset(String offset) {
        // Changes the cached item in place, so the next pushEvent posts the template with this
        // offset; does nothing when nothing is cached.
        MediaItem eventItem = getCurrentItem();
        if (eventItem != null) {
            eventItem.setOffset(offset);
            Logger.d("updateCurrentItemOffset=" + offset);
        }
    }

    /**
     * 基于时间创建继续播放实现任务，给手机端使用
     */
    private void seekTo(String offset) {
        if (mediaPositionHelper == null) {
            Logger.e("seekTo is called  but MediaEventHelper mediaPositionHelper is null");
        } else {
            // Polling stops before the seek task is handed over.
            mediaPositionHelper.stopPositionTask();
            mediaPositionHelper.handleSeekToTask(offset);
        }
    }

    /**
     * 在进入UI 时继续任务，如果还存在播放器
     */
    private void resumePositionTask() {
        MediaEventTemplate current = currentStateEvent;
        if (current == null) {
            Logger.e("resumePositionTask bug currentStateEvent is null");
        } else {
            // Only a cached PLAYING state restarts polling; PAUSED and STOPPED leave it off.
            String state = current.getControlInfo().getState();
            if ("PLAYING".equals(state)) {
                Logger.d("resumePositionTask is called ");
                startPositionTask();
            }
        }
    }

    /**
     * 获取当前MediaItem
     */
    public final MediaItem getCurrentItem() {
        MediaItem mediaItem = null;
        MediaEventTemplate current = currentStateEvent;
        if (current == null) {
            return mediaItem;
        }
        mediaItem = current.getItem();
        return mediaItem;
    }

    /**
     * 获取框架端基于getCurrentItem
     */
    public final int getCurrentOffset() {
        // Example: offset "12345" returns 12345; a non-numeric, empty, null or out-of-int-range
        // string makes Integer.valueOf throw NumberFormatException, so the result stays 0. With no
        // cached item it is also 0.
        int currentOffset = 0;
        MediaItem item = getCurrentItem();
        if (item != null) {
            try {
                currentOffset = Integer.valueOf(item.getOffset());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return currentOffset;
    }

    /**
     * 获取当前媒体总时长
     */
    public final int getCurrentDuration() {
        // Parsed the same way as the offset: 0 when there is no item or the duration string does
        // not parse as an int.
        int currentDuration = 0;
        MediaItem event = getCurrentItem();
        if (event != null) {
            try {
                currentDuration = Integer.valueOf(event.getDuration());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return currentDuration;
    }

    /**
     * 设备状态改变 Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentDeviceStatusChange(EventCurrentDeviceStatus event) {
        // Delivered on the main thread; going offline drops the cache, and coming online either
        // re-posts the cache or starts a request.
        Logger.i("MediaEventHelper received currentDeviceStatusChange to=" +
                event.getDeviceId() + " online=" + event.isOnline());
        if (!event.isOnline()) {//设备离线直接清除之前缓存事件
            clearCacheEvent();
        } else {//设备在线
            requestPlayInfo();//请求播放状态
        }
    }

    /**
     * Current Device Changed Event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDeviceChange(EventCurrentDeviceChange event) {
        Logger.d("MediaEventHelper received cuurentDeviceChange event ");
        // The cache is cleared first, so the requestPlayInfo below always takes the fetch path
        // when the new device is online.
        clearCacheEvent();
        setCurrentAppId("");
        requestPlayInfo();
    }

    /**
     * channel connect event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onChannelConnect(EventChannelConnect event) {
        Logger.d("MediaEventHelper Received the connect event.");
        // If the cache survived the disconnect it is just re-posted; otherwise play info is
        // requested.
        requestPlayInfo();
    }

    /**
     * channel disconnect  event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onChannelDisconnect(EventChannelDisconnect event) {
        Logger.w("MediaEventHelper Received the ChannelDisconnect event.");
        // Disconnect, logout and an invalid login all drop the cache and stop polling, so stale
        // state is not served afterwards.
        clearCacheEvent();
    }

    /**
     * logout event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLogOut(EventUserLogout event) {
        Logger.d("MediaEventHelper received EventUserLogout ");
        clearCacheEvent();
    }

    /**
     * session invalid event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUserLoginInvalid(EventUserLoginInvalid event) {
        Logger.d("MediaEventHelper received EventSessionInvalid ");
        clearCacheEvent();
    }

    /**
     * Notified through notifyOffsetChange, which passes its two ints straight through.
     */
    public interface OffsetChangeListener {
        void offsetChange(int oldOffset, int newOffset);
    }
}
