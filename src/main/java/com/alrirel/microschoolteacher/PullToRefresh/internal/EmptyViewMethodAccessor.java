/*
 * Declares setEmptyView and setEmptyViewInternal, two ways of supplying an empty view.
 */
package com.alrirel.microschoolteacher.PullToRefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

    public void setEmptyView(View emptyView);

    public void setEmptyViewInternal(View emptyView);
}
