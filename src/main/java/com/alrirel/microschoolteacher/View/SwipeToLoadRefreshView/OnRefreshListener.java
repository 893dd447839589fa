package com.alrirel.microschoolteacher.View.SwipeToLoadRefreshView;

/**
 * Called when the list is pulled down far enough to reload.
 */
public interface OnRefreshListener {
    void onRefresh();
}
