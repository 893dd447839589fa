/*
 * Plays one video url, given as the "videoUrl" extra, under a title bar and a bottom bar that
 * slide in and out. onCreate binds the views, hands the url to VideoPlayView, registers the player
 * callbacks and starts both a 6-second auto-hide timer and the loading animation. onPrepared
 * starts playback, and onInfo and onError swap the play button icon and show or hide the loading
 * animation as rendering and buffering begin or end. mControllerVisible records whether the bars
 * are meant to be shown, and mControllerVisibleAnimaGoAhead blocks a new toggle while a slide is
 * running. A tap on the content toggles the bars and re-arms the timer; onPause hides them and
 * onRestart shows them again.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.VideoPlayView;

import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener, VideoPlayView.OnInfoListener,
        VideoPlayView.OnErrorListener, VideoPlayView.OnPreparedListener {
    private ImageView mGoBack;
    private String mVideoUrl;
    private RelativeLayout mTitleRoot;
    private RelativeLayout mBottomBar;
    private ImageView mPlayBtn;
    private VideoPlayView mVideoPlay;
    private ImageView mLoadingView;
    private AnimationDrawable mLoadingAnim;
    private ViewGroup mContentView;

    /**
     * Starts true to match the bars being visible in the layout, so the first timer fire hides
     * them.
     */
    private boolean mControllerVisible = true;
    /**
     * True from the start of a slide until its end callback; toggles asked for during that span
     * are dropped.
     */
    private boolean mControllerVisibleAnimaGoAhead;
    /**
     * Each Timer runs its own background thread; stopHideControllerTimer cancels it so a pending
     * hide does not fire after pause or destroy.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        mVideoUrl = getIntent().getStringExtra("videoUrl");
        initView();
        initEvent();
        // Armed before playback starts; after 6000 ms the bars slide away unless a tap or onPause
        // cancels or re-arms the timer.
        startHideControllerTimer();
        startLoading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Applied each time the window regains focus, not only once at creation.
            StatusBarUtils.setStatusImmersive(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // State is set directly, without a slide, to undo onPause's hidden state, then the timer
        // is re-armed.
        mControllerVisible = true;
        mTitleRoot.setVisibility(View.VISIBLE);
        mBottomBar.setVisibility(View.VISIBLE);
        startHideControllerTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mVideoPlay) {
            mVideoPlay.pause();
        }
        // Playback is paused here and not resumed in onRestart, so the button shows play and the
        // user taps it to continue.
        mPlayBtn.setImageResource(R.mipmap.icon_play);
        mControllerVisible = false;
        mTitleRoot.setVisibility(View.GONE);
        mBottomBar.setVisibility(View.GONE);
        stopHideControllerTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mVideoPlay) {
            mVideoPlay.release();
        }
        stopHideControllerTimer();
    }

    public static void launchActivity(Activity activity, String videoUrl) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        activity.startActivity(intent);
    }

    private void initView() {
        mContentView = (ViewGroup) findViewById(android.R.id.content);
        TextView title = (TextView) findViewById(R.id.title_name_tv);
        title.setText(R.string.live_on_campus);
        mTitleRoot = (RelativeLayout) findViewById(R.id.title_root_rl);
        mTitleRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33000000));
        mGoBack = (ImageView) findViewById(R.id.back_iv);
        mPlayBtn = (ImageView) findViewById(R.id.play_btn_im);
        mBottomBar = (RelativeLayout) findViewById(R.id.bottom_bar_rl);
        mLoadingView = (ImageView) findViewById(R.id.loading_iv);
        mLoadingAnim = (AnimationDrawable) mLoadingView.getDrawable();
        mVideoPlay = (VideoPlayView) findViewById(R.id.video_play);
        mVideoPlay.setPath(mVideoUrl);
    }

    private void initEvent() {
        mGoBack.setOnClickListener(this);
        mPlayBtn.setOnClickListener(this);
        // Taps on the content root reach onClick under android.R.id.content.
        mContentView.setOnClickListener(this);
        mVideoPlay.setOnInfoListener(this);
        mVideoPlay.setOnErrorListener(this);
        mVideoPlay.setOnPreparedListener(this);
    }

    @Override
    public void setTitileColor(int color) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the bars, and re-arms the timer only if the toggle left them visible.
            // Example: bars hidden, tap shows them and arms the timer; a second tap hides them
            // with no timer left.
            case android.R.id.content:
                startControllerVisible();
                stopHideControllerTimer();
                if (mControllerVisible) {
                    startHideControllerTimer();
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.play_btn_im:
                if (mVideoPlay.isPlaying()) {
                    mVideoPlay.pause();
                } else {
                    mVideoPlay.start();
                }
                // The icon is picked from isPlaying after the call, so it shows the player's
                // actual state rather than the one asked for.
                mPlayBtn.setImageResource(mVideoPlay.isPlaying() ? R.mipmap.icon_suspend : R.mipmap.icon_play);
                // Any use of the play button restarts the 6-second countdown while the bars are
                // showing.
                stopHideControllerTimer();
                if (mControllerVisible) {
                    startHideControllerTimer();
                }
                break;
        }
    }

    @Override
    public void onPrepared(VideoPlayView mp) {
        // Playback begins as soon as the source is prepared, with no tap needed.
        mp.start();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // Rendering start and buffering end both show the pause icon and hide loading;
            // buffering start shows the play icon, loading and a toast. Other info codes are
            // ignored.
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://视频开始渲染
                mPlayBtn.setImageResource(R.mipmap.icon_suspend);
                stopLoading();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START://缓冲开始
                mPlayBtn.setImageResource(R.mipmap.icon_play);
                startLoading();
                ToastUtils.showToast(getResString(R.string.is_the_buffer));
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END://缓冲结束
                mPlayBtn.setImageResource(R.mipmap.icon_suspend);
                stopLoading();
                break;
        }
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, final int extra) {
        // Any error resets the icon to play and hides loading; the player is neither released nor
        // retried here.
        mPlayBtn.setImageResource(R.mipmap.icon_play);
        stopLoading();
        ToastUtils.showToast(getResString(R.string.play_error));
        return false;
    }

    private void startLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingAnim.start();
    }

    private void stopLoading() {
        mLoadingView.setVisibility(View.GONE);
        mLoadingAnim.stop();
    }

    private void startControllerVisible() {
        if (!mControllerVisibleAnimaGoAhead) {
            mControllerVisibleAnimaGoAhead = true;
            // Flipped before the animations are built, so their offsets and onAnimationEnd read
            // the target state.
            mControllerVisible = !mControllerVisible;
            mTitleRoot.clearAnimation();
            mBottomBar.clearAnimation();
            // Showing slides the title from -height to 0, down from above; hiding goes from 0 to
            // -height. For a 48 px title, showing moves it from -48 to 0. The bottom bar mirrors
            // this with +height, moving in from below.
            TranslateAnimation titleRootAnim = new TranslateAnimation(0, 0,
                    mControllerVisible ? -mTitleRoot.getHeight() : 0, mControllerVisible ? 0 : -mTitleRoot.getHeight());
            TranslateAnimation BottomBarAnim = new TranslateAnimation(0, 0,
                    mControllerVisible ? mBottomBar.getHeight() : 0, mControllerVisible ? 0 : mBottomBar.getHeight());
            titleRootAnim.setDuration(600);
            BottomBarAnim.setDuration(600);
            titleRootAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility is applied only when the 600 ms slide ends. Only the title
                    // animation's listener clears the guard; both animations share the same
                    // duration.
                    mTitleRoot.setVisibility(mControllerVisible ? View.VISIBLE : View.GONE);
                    mBottomBar.setVisibility(mControllerVisible ? View.VISIBLE : View.GONE);
                    mControllerVisibleAnimaGoAhead = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mTitleRoot.startAnimation(titleRootAnim);
            mBottomBar.startAnimation(BottomBarAnim);
        }
    }

    private void startHideControllerTimer() {
        // Any earlier timer is cancelled first, so at most one hide is pending.
        stopHideControllerTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's thread; the toggle changes views, so it is posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same toggle as a tap; every caller arms the timer only while
                        // the bars are visible, so the fire hides them.
                        startControllerVisible();
                    }
                });
            }
        };
        // One-shot: fires once after 6000 ms and does not repeat.
        mTimer.schedule(mTimerTask, 6000);
    }

    private void stopHideControllerTimer() {
        if (null != mTimer) {
            // A cancelled Timer cannot be scheduled again, which is why startHideControllerTimer
            // builds a new one each time.
            mTimer.cancel();
            mTimer = null;
        }
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
