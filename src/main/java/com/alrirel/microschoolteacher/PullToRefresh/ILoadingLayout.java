/*
 * Setters a loading indicator must provide for its pull, release and refreshing labels,
 * last-updated label, typeface and loading drawable.
 */
package com.alrirel.microschoolteacher.PullToRefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

    public void setPullLabel(CharSequence pullLabel);

    public void setRefreshingLabel(CharSequence refreshingLabel);

    public void setReleaseLabel(CharSequence releaseLabel);

    public void setTextTypeface(Typeface tf);

    public void setLoadingDrawable(Drawable imageDrawable);

    void setLastUpdatedLabel(CharSequence label);


}
