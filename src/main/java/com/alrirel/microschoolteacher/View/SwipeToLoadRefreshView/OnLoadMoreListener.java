package com.alrirel.microschoolteacher.View.SwipeToLoadRefreshView;

/**
 * Called when the list is pulled up at its end far enough to load the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
