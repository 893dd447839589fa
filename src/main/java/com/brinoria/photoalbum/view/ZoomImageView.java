/*
 * Shows an image that zooms by scaling the whole view around its pivot. A ScaleGestureDetector and
 * a GestureDetector both receive every touch event. Pinch and double tap both go through zoomTo,
 * which holds the scale between 1 and 4. One OnStatusListener gets single taps and the first step
 * above scale 1.
 */
package com.brinoria.photoalbum.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A preview picture: a tap reports onClick, a double tap or a pinch zooms (reported by onEnlarge).
 */
public class ZoomImageView extends AppCompatImageView {

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * Current scale of the view, always kept between 1 and 4 by zoomTo.
     */
    private float mScale = 1f;
    private OnStatusListener mOnStatusListener;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The pinch factor multiplies the current scale. For example, 1.5 × 1.2 gives 1.8.
                zoomTo(mScale * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnStatusListener != null) {
                    mOnStatusListener.onClick(ZoomImageView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap switches between 1 and 2. Any scale above 1, such as 3.5, goes back
                // to 1.
                zoomTo(mScale > 1f ? 1f : 2f);
                return true;
            }
        });
    }

    private void zoomTo(float scale) {
        float old = mScale;
        // Clamps the scale to the range 1–4. For example, 5 becomes 4 and 0.6 becomes 1.
        mScale = Math.max(1f, Math.min(scale, 4f));
        setScaleX(mScale);
        setScaleY(mScale);
        // onEnlarge fires only when the scale crosses from 1 to above 1. Further zooming past 1
        // does not fire it again.
        if (old <= 1f && mScale > 1f && mOnStatusListener != null) {
            mOnStatusListener.onEnlarge(this);
        }
    }

    public void setOnStatusListener(OnStatusListener listener) {
        mOnStatusListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors get every event, so a pinch and a tap can be told apart within one stream
        // of events.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Returning true keeps the view receiving the rest of each gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        // Clicks from accessibility or code reach the same onClick as a confirmed single tap.
        if (mOnStatusListener != null) {
            mOnStatusListener.onClick(this);
        }
        return super.performClick();
    }

    public interface OnStatusListener {
        void onClick(ZoomImageView v);

        void onEnlarge(ZoomImageView v);
    }
}
