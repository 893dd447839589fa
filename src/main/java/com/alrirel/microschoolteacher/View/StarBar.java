/*
 * Custom view drawing a row of star drawables and holding a fractional mark between 0 and the star
 * count. Sizes and drawables come from XML attributes with defaults. Touches, unless the bar is
 * read-only, map the finger's x to a mark through setStarMark, which rounds up when whole marks
 * are on, clamps, notifies the listener and redraws.
 */
package com.alrirel.microschoolteacher.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alrirel.microschoolteacher.R;

/**
 * A row of stars for a mark: a touch sets the mark (whole stars with setIntegerMark(true));
 * setClinten(true) makes it show a mark only.
 */
public class StarBar extends View {

    private int starCount;
    private int starSize;
    private int starDistance;
    private Drawable starEmpty;
    private Drawable starFill;
    /**
     * Current mark, kept within 0..starCount by setStarMark.
     */
    private float starMark;
    private boolean integerMark;
    /**
     * When true, onTouchEvent ignores touches so the bar only displays its mark.
     */
    private boolean clinten;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        starCount = a.getInteger(R.styleable.StarBar_starCount, 5);
        // Defaults are 24dp stars with 6dp gaps, converted to pixels by screen density.
        starSize = a.getDimensionPixelSize(R.styleable.StarBar_starSize, (int) (24 * density));
        starDistance = a.getDimensionPixelSize(R.styleable.StarBar_starDistance, (int) (6 * density));
        starEmpty = a.getDrawable(R.styleable.StarBar_starEmpty);
        starFill = a.getDrawable(R.styleable.StarBar_starFill);
        a.recycle();
        if (starEmpty == null) {
            starEmpty = ContextCompat.getDrawable(context, R.drawable.star_empty);
        }
        if (starFill == null) {
            starFill = ContextCompat.getDrawable(context, R.drawable.star_fill);
        }
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setClinten(boolean clinten) {
        this.clinten = clinten;
    }

    public void setStarMark(float mark) {
        if (integerMark) {
            // ceil, not round: 2.1 becomes 3, so any touch into a star fills it.
            mark = (float) Math.ceil(mark);
        }
        // Clamped to the star range: with 5 stars, 7 gives 5 and -1 gives 0. The listener is
        // called even when the value did not change.
        starMark = Math.max(0, Math.min(mark, starCount));
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is all stars plus the gaps between them, ignoring the parent's specs: 5 stars of
        // 72px with 18px gaps give 5*72 + 4*18 = 432px; height is one star.
        setMeasuredDimension(starSize * starCount + starDistance * (starCount - 1), starSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            int left = i * (starSize + starDistance);
            // A star is filled whenever any part of it is reached: mark 2.3 fills stars 0, 1 and
            // 2, with no partial stars drawn.
            Drawable d = i < starMark ? starFill : starEmpty;
            d.setBounds(left, 0, left + starSize, starSize);
            d.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clinten) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = Math.max(0, Math.min(event.getX(), getMeasuredWidth()));
            // Each star plus its gap counts as one unit, so x = 100 with 72px stars and 18px gaps
            // gives about 1.11. The 0.001 nudge makes a touch exactly on a boundary, such as x =
            // 90, fill the next star; x of 0 stays 0 and clears the mark.
            setStarMark(x / (starSize + starDistance) + (x > 0 ? 0.001f : 0));
        }
        // Returning true keeps the MOVE events of the same gesture coming to this view.
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
