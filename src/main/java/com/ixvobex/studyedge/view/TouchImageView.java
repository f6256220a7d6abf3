/*
 * Pinch-zooms the whole view about its center and lets one finger drag it while zoomed, using the
 * view's own scale and translation properties. onTouchEvent hands every event to the scale
 * detector first; its onScale callback updates mZoom, applies it to both axes and re-clamps the
 * translation through pan. A one-finger move adds the raw-coordinate change since the previous
 * event to the translation. pan keeps each translation within plus or minus (mZoom - 1) times half
 * the view's size, so the scaled view's edges never move inside its own bounds.
 */
package com.ixvobex.studyedge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be pinch-zoomed (1x to 4x) and, while zoomed, dragged within its own edges.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector mScaleDetector;
    private float mZoom = 1f;
    private float mLastX;
    private float mLastY;
    private int mLastPointerCount;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The product is clamped to the range from 1 to MAX_ZOOM; for example 3.5 times a
                // factor of 1.5 gives 5.25, which becomes 4.
                mZoom = Math.max(1f, Math.min(MAX_ZOOM, mZoom * detector.getScaleFactor()));
                setScaleX(mZoom);
                setScaleY(mZoom);
                // A zero move re-clamps the current translation to the new, possibly smaller,
                // bound; at zoom 1 the bound is 0, so the view re-centers.
                pan(0, 0);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Raw coordinates: the view's own ones move with its scale and translation.
        float x = event.getRawX();
        float y = event.getRawY();
        // A drag needs one pointer now and one at the previous event, so the change is measured on
        // the same finger.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && mLastPointerCount == 1 && !mScaleDetector.isInProgress()) {
            pan(x - mLastX, y - mLastY);
        }
        mLastX = x;
        mLastY = y;
        // After a pointer-up this is 0, so the next move of the remaining finger only records its
        // position and does not jump.
        mLastPointerCount = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? 0 : event.getPointerCount();
        return true;
    }

    private void pan(float dx, float dy) {
        // For example, at zoom 2 with a width of 400 the view may shift up to 200 pixels either
        // way.
        float maxX = (mZoom - 1f) * getWidth() / 2f;
        float maxY = (mZoom - 1f) * getHeight() / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }
}
