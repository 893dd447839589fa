/*
 * Tests three custom widgets under Robolectric with no server behind them: the star rating bar,
 * the pull-to-refresh list and the swipe-to-load layout. Each test builds its widget on a bare
 * activity and feeds it synthetic touches from the event, layout and drag helpers. It then checks
 * which listener calls follow and what state the widget is left in. The two list widgets are
 * measured and laid out before each drag, and again after each completed refresh, so every drag
 * acts on a sized view.
 */
package com.alrirel.microschoolteacher.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshBase;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshListView;
import com.alrirel.microschoolteacher.View.SwipeToLoadRefreshView.OnLoadMoreListener;
import com.alrirel.microschoolteacher.View.SwipeToLoadRefreshView.OnRefreshListener;
import com.alrirel.microschoolteacher.View.SwipeToLoadRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules of the widgets the marking, the paged notice lists and the task list rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity. It serves
     * only as the Context for the widgets.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a single-pointer event at (x, y), with down time and event time both set to now and
     * meta state 0.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * EXACTLY specs force the view to exactly w by h, and layout places it at the origin. For
     * example, 480 by 800 gives the lists a full height for the 600-pixel drags below.
     */
    private static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    @Test
    public void starBarTouchGivesWholeStarsAndALockedBarIgnoresTouch() {
        StarBar bar = new StarBar(activity);
        // A spec of 0 means UNSPECIFIED with size 0, so the bar picks its own width. The touch
        // positions below are derived from that measured width.
        bar.measure(0, 0);
        final List<Float> marks = new ArrayList<>();
        // With integer marks on, the listener gets whole stars, which is why the middle touch is
        // compared with exactly 3 and a tolerance of 0.
        bar.setIntegerMark(true);
        bar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                marks.add(mark);
            }
        });
        // a touch in the middle of the bar (inside the third star) gives 3 stars
        bar.onTouchEvent(event(MotionEvent.ACTION_DOWN, bar.getMeasuredWidth() / 2f, 5));
        assertEquals(3f, marks.get(marks.size() - 1), 0f);
        // beyond the last star the mark stops at 5
        bar.onTouchEvent(event(MotionEvent.ACTION_MOVE, bar.getMeasuredWidth() * 3, 5));
        assertEquals(5f, bar.getStarMark(), 0f);

        // Once setClinten(true) is set, setting 4.2 must leave the mark at 5, and a touch must
        // return false and change nothing. The locked bar keeps the value it already had.
        bar.setClinten(true);
        bar.setStarMark(4.2f);
        assertEquals(5f, bar.getStarMark(), 0f);
        assertFalse(bar.onTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 5)));
        assertEquals(5f, bar.getStarMark(), 0f);
    }

    @Test
    public void pullDownReloadsPullUpLoadsMoreAndCompleteEndsIt() {
        PullToRefreshListView list = new PullToRefreshListView(activity);
        final List<String> calls = new ArrayList<>();
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("up");
            }
        });
        // Laid out at 480 by 800, so the drags between y 100 and y 700 cross 600 pixels of a sized
        // list.
        layout(list, 480, 800);

        // Going from y 100 to y 700 is a 600-pixel downward pull. It must produce the pull-down
        // call first and leave the list refreshing.
        drag(list, 100, 700);
        assertEquals("down", calls.get(0));
        assertTrue(list.isRefreshing());
        // while it reloads, a second pull starts nothing
        drag(list, 700, 100);
        assertEquals(1, calls.size());

        // onRefreshComplete ends the refresh, and the list is laid out again before the next pull.
        // A 600-pixel upward drag must then give the pull-up call as the second entry.
        list.onRefreshComplete();
        layout(list, 480, 800);
        assertFalse(list.isRefreshing());
        drag(list, 700, 100);
        assertEquals("up", calls.get(1));

        // a short pull starts nothing
        list.onRefreshComplete();
        layout(list, 480, 800);
        // A 30-pixel pull, from 100 to 130, must stay below what starts a refresh, so the call
        // count stays at 2.
        drag(list, 100, 130);
        assertEquals(2, calls.size());
    }

    @Test
    public void swipeLayoutPullsReloadAndLoadMoreOnItsList() {
        SwipeToLoadLayout layout = new SwipeToLoadLayout(activity);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        layout.addView(rv);
        final List<String> calls = new ArrayList<>();
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        // The downward drag must call onRefresh. setRefreshing(false) then clears that state
        // before the upward drag, which must call onLoadMore and leave the layout loading more.
        layout(layout, 480, 800);
        drag(layout, 100, 700);
        layout.setRefreshing(false);
        drag(layout, 700, 100);
        // Comparing the joined list checks both the order of the two calls and that each listener
        // fired exactly once.
        assertEquals("[refresh, more]", calls.toString());
        assertTrue(layout.isLoadingMore());
    }

    /**
     * Sends down, a move a quarter of the way, a move to the target and then up, all at x 100. For
     * example, 100 to 700 gives moves at 250 and 700, so the widget sees a first small movement
     * before the full distance.
     */
    private static void drag(View v, float fromY, float toY) {
        v.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, fromY));
        v.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) / 4));
        v.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, toY));
        v.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100, toY));
    }
}
