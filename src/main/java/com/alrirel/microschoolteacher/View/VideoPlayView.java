/*
 * Plays one video from a path on its own surface with MediaPlayer and reports progress,
 * preparation, completion, errors and info to optional listeners. Preparing needs both a surface
 * and a path: surfaceCreated and setPath each call prepareAsync, and whichever comes second starts
 * it. onPrepared records the duration. After that, start and pause toggle mPlayState and a Timer
 * that posts the played fraction each second to a Handler. The view resizes itself from the video
 * size and the screen orientation, and release tears down the player, timer, handler and
 * orientation listener.
 */
package com.alrirel.microschoolteacher.View;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alrirel.microschoolteacher.Utils.DensitySize;
import com.alrirel.microschoolteacher.Utils.ToastUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayView extends SurfaceView implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        SurfaceHolder.Callback,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener {

    /**
     * 播放进度更新
     */
    public static final int PROGRESS = 0x00000000;

    /**
     * 播放器状态
     */
    private static final int PLAYING = 0x00000002;
    private static final int PAUSE = 0x00000003;

    /**
     * 播放地址
     */
    private String mPath;

    /**
     * True between surfaceCreated and surfaceDestroyed or release; it gates preparing, seeking and
     * starting.
     */
    private boolean mSurfaceExist;

    private MediaPlayer mMediaPlayer;

    /**
     * Set before the data source is assigned, so the player gets its source only once, even when
     * setDataSource throws.
     */
    private boolean mIsSetSource;
    private boolean mIsPrepared;
    /**
     * Tracked here rather than asked of MediaPlayer, so isPlaying reflects only start, pause and
     * completion as this view saw them.
     */
    private int mPlayState = PAUSE;
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * 视频大小
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * 屏幕宽高
     */
    private int[] mScreenWH;

    /**
     * 视频总进度
     */
    private int mDuration;

    /**
     * 屏幕监听方向
     */
    private OrientationEventListener mOrientationEvent;

    /**
     * Last orientation the size was applied for; -1 makes the first check resize.
     */
    private int mCurrentOrientation = -1;

    /**
     * 进度更新
     */
    private Handler mProgressHandler;

    public VideoPlayView(Context context) {
        super(context);
        onCreate();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    public void start() {
        // Without a surface this only re-registers the surface callback. Playback then needs
        // another start call after the surface is created again.
        if (!mSurfaceExist) {
            initSurface();
        } else {
            if (mMediaPlayer != null && mIsPrepared && !isPlaying()) {
                mPlayState = PLAYING;
                mMediaPlayer.start();
                startTimer();
            }
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mIsPrepared) {
            if (isPlaying()) {
                mPlayState = PAUSE;
                mMediaPlayer.pause();
                stopTimer();
            }
        }
    }

    public boolean isPlaying() {
        return mPlayState == PLAYING;
    }

    /**
     * 设置播放地址
     *
     * @param path
     */
    public void setPath(String path) {
        // Only the first non-empty path is taken. Later calls are ignored until release resets
        // mPath to an empty string.
        if (TextUtils.isEmpty(mPath)) {
            mPath = path;
            prepareAsync();
        }
    }

    /**
     * 设置播放进度
     *
     * @param progress
     */
    public void seekTo(float progress) {
        // Progress is a fraction of the duration, and values above 1 are ignored; e.g. with a
        // 60000 ms duration, 0.5 seeks to 30000 ms.
        if (mSurfaceExist && !(progress > 1.0f)) {
            if (mMediaPlayer != null) {
                mMediaPlayer.seekTo((int) (mDuration * progress));
            }
        }
    }

    /**
     * 获取播放总时长
     *
     * @return
     */
    public int getDuration() {
        return mDuration;
    }

    /**
     * 释放
     */
    public synchronized void release() {
        // The method is synchronized on the view, as is the timer task, so a tick never reads the
        // player or handler while they are cleared here.
        mPath = "";
        mSurfaceExist = false;
        mIsSetSource = false;
        mIsPrepared = false;
        stopTimer();

        // Removing the callback stops later surface events from reaching the released player.
        SurfaceHolder surfaceHolder = getHolder();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mProgressHandler != null) {
            mProgressHandler.removeCallbacksAndMessages(null);
            mProgressHandler = null;
        }
        if (mOrientationEvent != null) {
            mOrientationEvent.disable();
        }
    }

    private void onCreate() {
        // Built once per view; it is enabled in surfaceCreated and disabled in surfaceDestroyed
        // and release.
        mOrientationEvent = new OrientationEventListener(getContext(), SensorManager.SENSOR_DELAY_UI);
        // ProgressHandler is created with no looper argument, so it delivers on the thread that
        // constructs the view.
        mProgressHandler = new ProgressHandler();
        mScreenWH = DensitySize.getScreenWH(getContext());
        createPlay();
    }

    private void createPlay() {
        initMediaPlayer();
        initSurface();
    }

    private synchronized void initSurface() {
        if (!mSurfaceExist) {
            SurfaceHolder mSurfaceHolder = this.getHolder();
            mSurfaceHolder.addCallback(this);
            mSurfaceHolder.setKeepScreenOn(true);
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnPreparedListener(this);
    }

    private synchronized void prepareAsync() {
        if (mSurfaceExist && mMediaPlayer != null) {
            if (!TextUtils.isEmpty(mPath)) {
                if (!mIsSetSource && !isPlaying()) {
                    try {
                        // The flag is set before the calls, so a failing source is not retried;
                        // the IOException only logs and shows a toast.
                        mIsSetSource = true;
                        mMediaPlayer.setDataSource(getContext(), Uri.parse(mPath));
                        mMediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("视频播放异常");
                    }
                }
            }
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Sizes are read back from the player rather than from the callback arguments, then the
        // layout is checked.
        mVideoWidth = mMediaPlayer.getVideoWidth();
        mVideoHeight = mMediaPlayer.getVideoHeight();
        checkOrientation();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceExist = true;
        // The display is bound first, then prepareAsync runs, which passes its surface check
        // because of the flag just set.
        mMediaPlayer.setDisplay(holder);
        prepareAsync();
        mOrientationEvent.enable();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag and removing the callback make a later start go through initSurface to
        // register again; running playback is paused.
        mSurfaceExist = false;
        if (holder != null) {
            holder.removeCallback(this);
        }
        pause();
        mOrientationEvent.disable();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion is treated like a pause, so start can play again and progress ticks stop.
        mPlayState = PAUSE;
        stopTimer();
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mp);
        }
    }

    /**
     * 播放错误
     *
     * @param mp
     * @param what
     * @param extra
     * @return
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (onErrorListener != null) {
            // The listener's return tells MediaPlayer whether the error was handled. Without a
            // listener false is returned, which makes MediaPlayer call onCompletion.
            return onErrorListener.onError(mp, what, extra);
        }
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {

        }
        if (onInfoListener != null) {
            return onInfoListener.onInfo(mp, what, extra);
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mIsPrepared = true;
        // Duration in milliseconds; it is the divisor for progress ticks and the base for seekTo.
        mDuration = mp.getDuration();
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    /**
     * 进度更新
     */
    class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROGRESS:
                    if (onPlayProgressListener != null) {
                        // msg.obj carries the boxed Float built by the timer task, which this cast
                        // unboxes.
                        onPlayProgressListener.onProgress((float) msg.obj);
                    }
                    break;
            }
        }
    }

    private void startTimer() {
        // Stopping first also nulls mTimerTask, so a new task is built each time; a cancelled
        // TimerTask cannot be scheduled again.
        stopTimer();
        mTimer = new Timer();
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread. Locking the view keeps release from clearing the
                    // player or handler mid-tick, and the zero check keeps ticks from being posted
                    // before a duration is known.
                    synchronized (VideoPlayView.this) {
                        if (mMediaPlayer != null && mDuration != 0 && mProgressHandler != null) {
                            Message msg = new Message();
                            // For example, 15000 ms played of a 60000 ms duration gives 0.25.
                            float progress = (float) mMediaPlayer.getCurrentPosition() / mDuration;
                            msg.obj = progress;
                            msg.what = PROGRESS;
                            mProgressHandler.sendMessage(msg);
                        }
                    }
                }
            };
        }
        if (mTimer != null && mTimerTask != null) {
            // The first tick runs at once, then one every 1000 ms.
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * 检查视频模式
     */
    private void checkOrientation() {
        int currentOrientation = getContext().getResources().getConfiguration().orientation;
        // Resizes only when the video size is known and the configuration orientation differs from
        // the last one applied. The sensor listener calls this often, so repeated calls with the
        // same orientation do nothing.
        if (mVideoWidth != 0 && mVideoHeight != 0 && currentOrientation != 0 && currentOrientation != mCurrentOrientation) {
            mCurrentOrientation = currentOrientation;
            int width = mVideoWidth;
            int height = mVideoHeight;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
                // Portrait fills the shorter screen side in width and keeps the video aspect in
                // height. For example, a 1080x1920 screen and a 1280x720 video give width 1080 and
                // height ceil(1080*720/1280) = 608.
                height = (int) Math.ceil((mScreenWH[0] < mScreenWH[1] ? mScreenWH[0] : mScreenWH[1]) * (float) mVideoHeight / mVideoWidth);
                width = (int) Math.ceil((mScreenWH[0] < mScreenWH[1] ? mScreenWH[0] : mScreenWH[1]) * 1f);
            } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                // Landscape fills the whole screen, shorter side as height and longer side as
                // width, e.g. 1080 by 1920, regardless of the video aspect.
                height = (int) Math.ceil((mScreenWH[0] < mScreenWH[1] ? mScreenWH[0] : mScreenWH[1]) * 1f);
                width = (int) Math.ceil((mScreenWH[0] > mScreenWH[1] ? mScreenWH[0] : mScreenWH[1]) * 1f);
            }
            // Any other orientation value applies the raw video size in pixels.
            getLayoutParams().width = width;
            getLayoutParams().height = height;

            requestLayout();
        }
    }

    /**
     * 屏幕方向监听
     */
    class OrientationEventListener extends android.view.OrientationEventListener {
        public OrientationEventListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // The sensor angle is ignored; only the configuration orientation read in
            // checkOrientation matters.
            checkOrientation();
        }
    }

    /**
     * 准备就绪
     */
    public interface OnPreparedListener {
        void onPrepared(VideoPlayView videoPlayView);
    }

    public void setOnPlayProgressListener(OnPlayProgressListener onPlayerProgressListener) {
        this.onPlayProgressListener = onPlayerProgressListener;
    }

    public interface OnPlayProgressListener {
        void onProgress(float progress);
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    /**
     * Set directly or through the setters; each is null-checked before use.
     */
    public OnPlayProgressListener onPlayProgressListener;
    public OnPreparedListener onPreparedListener;
    public OnCompletionListener onCompletionListener;
    public OnErrorListener onErrorListener;
    public OnInfoListener onInfoListener;
}
