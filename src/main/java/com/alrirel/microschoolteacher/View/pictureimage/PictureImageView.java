/*
 * An image view, fit to the centre, that zooms itself with a two-finger pinch between 1x and 4x.
 * The ScaleGestureDetector multiplies the stored scale by each gesture step's factor and applies
 * the result as the view's scaleX and scaleY, so zooming is around the view's pivot rather than
 * the fingers' focus point. onTouchEvent feeds every event to the detector and falls through to
 * normal click handling only while one finger is down and the view is unzoomed.
 */
package com.alrirel.microschoolteacher.View.pictureimage;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A full-screen picture page that can be zoomed with two fingers.
 */
public class PictureImageView extends AppCompatImageView {

    private final ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;

    public PictureImageView(Context context) {
        this(context, null);
    }

    public PictureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is clamped after multiplying: at 3.5 a factor of 1.2 gives 4.2, held
                // to 4; at 1 a factor of 0.8 gives 0.8, held to 1.
                mScale = Math.max(1f, Math.min(mScale * detector.getScaleFactor(), 4f));
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // While zoomed or multi-touch, the event is consumed here, so a click listener on the
        // view, such as the pager's close-on-tap, does not fire.
        return event.getPointerCount() > 1 || mScale > 1f || super.onTouchEvent(event);
    }
}
