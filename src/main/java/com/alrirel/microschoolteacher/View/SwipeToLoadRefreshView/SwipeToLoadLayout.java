/*
 * Frame layout that turns vertical drags on its first child into pull-to-refresh at the top and
 * pull-to-load-more at the bottom. onInterceptTouchEvent takes a gesture only after it passes the
 * touch slop, the child can't scroll further that way and a listener for it is set; onTouchEvent
 * then moves the child by half the finger distance and, on release past half the trigger, starts
 * the action. While either action runs, touches go straight to the child, which stays offset until
 * the caller clears the flag.
 */
package com.alrirel.microschoolteacher.View.SwipeToLoadRefreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrolling view (its first child). Pulling it down at its top reloads
 * (OnRefreshListener), pulling it up at its end loads more (OnLoadMoreListener); the screen ends
 * either with setRefreshing(false) / setLoadingMore(false).
 */
public class SwipeToLoadLayout extends FrameLayout {

    /**
     * System touch slop: movement below it counts as a tap, not a drag.
     */
    private final int mTouchSlop;
    /**
     * 64dp in pixels; the child is held at half of it while an action runs, and a release starts
     * an action only once the offset reaches that half.
     */
    private final int mTrigger;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;
    /**
     * 1 while pulling down to refresh, -1 while pulling up to load more, 0 when no drag is in
     * progress.
     */
    private int mDragDirection;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        // The listener fires only on a false-to-true change, so repeated setRefreshing(true) calls
        // don't start a second reload.
        boolean start = refreshing && !mRefreshing;
        mRefreshing = refreshing;
        // Holds the child half the trigger distance down while refreshing; false snaps it back to
        // 0.
        moveTarget(refreshing ? mTrigger / 2 : 0);
        if (start && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !mLoadingMore;
        mLoadingMore = loadingMore;
        // A negative offset lifts the child above its place while loading more.
        moveTarget(loadingMore ? -mTrigger / 2 : 0);
        if (start && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveTarget(float y) {
        View target = target();
        if (target != null) {
            target.setTranslationY(y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        // With no child, or while an action runs, the gesture is left to the child.
        if (target == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // canScrollVertically(-1) false means the child is at its top; a downward drag
                // beyond the slop becomes a refresh drag only if a refresh listener exists.
                if (dy > mTouchSlop && !target.canScrollVertically(-1) && mRefreshListener != null) {
                    mDragDirection = 1;
                } else if (dy < -mTouchSlop && !target.canScrollVertically(1) && mLoadMoreListener != null) {
                    mDragDirection = -1;
                }
                break;
            default:
                break;
        }
        // Once a direction is set, returning true takes the rest of the gesture from the child, so
        // later events arrive in onTouchEvent.
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragDirection == 0) {
            return super.onTouchEvent(ev);
        }
        // Half the finger distance gives resistance: a 200px drag moves the child 100px.
        float dy = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped so a refresh drag can't move the child up, nor a load drag move it down.
                moveTarget(mDragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
                int direction = mDragDirection;
                mDragDirection = 0;
                // With density 3, mTrigger is 192, so the offset must reach 96px, which is 192px
                // of finger travel.
                if (direction > 0 && dy >= mTrigger / 2) {
                    setRefreshing(true);
                } else if (direction < 0 && -dy >= mTrigger / 2) {
                    setLoadingMore(true);
                } else {
                    // A short release snaps the child back without starting anything.
                    moveTarget(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                moveTarget(0);
                return true;
            default:
                return true;
        }
    }
}
