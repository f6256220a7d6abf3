/*
 * Each onDraw reads the current time from Calendar; no time is stored between frames. mTick
 * invalidates the view and, while mRunning is set, posts itself again. Clearing mRunning and
 * removing the callback in pause() ends the loop, and detaching calls pause(). A single Paint is
 * reused, with its colour and stroke width reset before each part is drawn.
 */
package com.ixvobex.studyedge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * An analog clock showing the current time with a second hand. It ticks once a second between
 * resume() and pause().
 */
public class ClockView extends View {
    private static final long TICK_MS = 1000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (mRunning) {
                // The delay runs to the next whole second of the wall clock: at 340 ms past a
                // second it waits 660 ms. Ticks therefore do not drift by the time each frame
                // takes.
                postDelayed(this, TICK_MS - System.currentTimeMillis() % TICK_MS);
            }
        }
    };

    public ClockView(Context context) {
        this(context, null);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void resume() {
        // The guard keeps a second resume() from posting mTick twice, which would double the
        // redraws.
        if (!mRunning) {
            mRunning = true;
            post(mTick);
        }
    }

    public void pause() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is 90% of the shorter half-side, so the stroke stays inside the view. A
        // zero-sized view gives 0, and nothing is drawn.
        float radius = Math.min(cx, cy) * 0.9f;
        if (radius <= 0) {
            return;
        }
        mPaint.setColor(Color.DKGRAY);
        mPaint.setStrokeWidth(radius / 30f);
        canvas.drawCircle(cx, cy, radius, mPaint);
        for (int i = 0; i < 12; i++) {
            drawHand(canvas, cx, cy, i / 12f, radius * 0.85f, radius);
        }

        Calendar now = Calendar.getInstance();
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        // Calendar.HOUR runs from 0 to 11. At 3:30 the hours value is 3.5, so the hour hand points
        // 3.5/12 of a turn round.
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        mPaint.setStrokeWidth(radius / 15f);
        drawHand(canvas, cx, cy, hours / 12f, 0, radius * 0.5f);
        mPaint.setStrokeWidth(radius / 25f);
        drawHand(canvas, cx, cy, minutes / 60f, 0, radius * 0.75f);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(radius / 60f);
        drawHand(canvas, cx, cy, seconds / 60f, 0, radius * 0.85f);
    }

    /**
     * A line along the direction of fraction (0 = twelve o'clock, clockwise) from distance from to
     * distance to of the centre.
     */
    private void drawHand(Canvas canvas, float cx, float cy, float fraction, float from, float to) {
        double angle = fraction * 2 * Math.PI;
        float dx = (float) Math.sin(angle);
        // Screen y grows downward, hence the minus: fraction 0 gives (0, -1), straight up, and
        // 0.25 gives (1, 0), three o'clock.
        float dy = (float) -Math.cos(angle);
        canvas.drawLine(cx + dx * from, cy + dy * from, cx + dx * to, cy + dy * to, mPaint);
    }
}
