/*
 * SwipeMenuRecyclerView that measures to the full height of its rows instead of scrolling, so it
 * can sit inside an outer scrolling page.
 */
package com.alrirel.microschoolteacher.View;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * The swipe-menu list of a class's sleep-time groups; it shows all its rows inside the page.
 */
public class ControlSwipeMenuRecyclerView extends SwipeMenuRecyclerView {

    public ControlSwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public ControlSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlSwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its top two
        // bits hold the mode; AT_MOST with it lets the list take its full content height whatever
        // the parent offered.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
