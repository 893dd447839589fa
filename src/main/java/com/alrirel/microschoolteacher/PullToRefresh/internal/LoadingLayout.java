package com.alrirel.microschoolteacher.PullToRefresh.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrirel.microschoolteacher.PullToRefresh.ILoadingLayout;

/**
 * The strip shown above (or below) a pulled list: "pull", "release" or "refreshing" text.
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final TextView mLabel;
    private final TextView mSubLabel;
    private CharSequence mPullLabel;
    private CharSequence mReleaseLabel;
    private CharSequence mRefreshingLabel;

    public LoadingLayout(Context context, boolean start) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mLabel = new TextView(context);
        mLabel.setTextColor(0xFF666666);
        mSubLabel = new TextView(context);
        mSubLabel.setTextColor(0xFF999999);
        mSubLabel.setVisibility(GONE);
        addView(mLabel);
        addView(mSubLabel);
        mPullLabel = start ? "下拉刷新" : "上拉加载更多";
        mReleaseLabel = start ? "释放立即刷新" : "释放加载更多";
        mRefreshingLabel = "正在加载…";
        pullToRefresh();
    }

    public void pullToRefresh() {
        mLabel.setText(mPullLabel);
    }

    public void releaseToRefresh() {
        mLabel.setText(mReleaseLabel);
    }

    public void refreshing() {
        mLabel.setText(mRefreshingLabel);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    @Override
    public void setTextTypeface(Typeface tf) {
        mLabel.setTypeface(tf);
    }

    @Override
    public void setLoadingDrawable(Drawable imageDrawable) {
        mLabel.setCompoundDrawablesWithIntrinsicBounds(imageDrawable, null, null, null);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mSubLabel.setText(label);
        mSubLabel.setVisibility(label == null ? GONE : VISIBLE);
    }
}
