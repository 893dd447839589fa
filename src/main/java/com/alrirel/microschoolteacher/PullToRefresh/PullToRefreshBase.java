package com.alrirel.microschoolteacher.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alrirel.microschoolteacher.PullToRefresh.internal.LoadingLayout;

/**
 * A view that can be pulled down at its start to reload and pulled up at its end to load more.
 * The pulled strip stays open until the screen calls onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    private final int mTrigger;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private float mDownY;
    private int mPullDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (56 * context.getResources().getDisplayMetrics().density);
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Ends a reload or a load-more: the pulled strip closes. */
    public void onRefreshComplete() {
        mRefreshing = false;
        setStripHeight(mHeaderLayout, 0);
        setStripHeight(mFooterLayout, 0);
        mHeaderLayout.pullToRefresh();
        mFooterLayout.pullToRefresh();
    }

    private void setStripHeight(LoadingLayout strip, int height) {
        ViewGroup.LayoutParams lp = strip.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            strip.setLayoutParams(lp);
        }
    }

    private void startRefresh(boolean start) {
        mRefreshing = true;
        LoadingLayout strip = start ? mHeaderLayout : mFooterLayout;
        setStripHeight(strip, mTrigger);
        strip.refreshing();
        if (mOnRefreshListener2 != null) {
            if (start) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        track(ev);
        return mPullDirection != 0;
    }

    /** Records the start of a gesture and decides, once it moved far enough, which way it pulls. */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPullDirection == 0) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && isReadyForPullStart()) {
                mPullDirection = 1;
            } else if (dy < -mTouchSlop && isReadyForPullEnd()) {
                mPullDirection = -1;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        track(ev);
        if (mPullDirection == 0) {
            return true;
        }
        int pulled = (int) Math.abs((ev.getY() - mDownY) / 2);
        LoadingLayout strip = mPullDirection > 0 ? mHeaderLayout : mFooterLayout;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setStripHeight(strip, pulled);
                if (pulled >= mTrigger) {
                    strip.releaseToRefresh();
                } else {
                    strip.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
                boolean start = mPullDirection > 0;
                mPullDirection = 0;
                if (pulled >= mTrigger) {
                    startRefresh(start);
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPullDirection = 0;
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
