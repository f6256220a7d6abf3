/*
 * Gates ViewPager's touch handling on one flag. While mPagingEnabled is false, both touch methods
 * return false without calling super, so drags neither scroll the pager nor are taken from its
 * children. It starts true, so the pager behaves as a plain ViewPager until locked.
 */
package com.ixvobex.studyedge.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class LockableViewPager extends ViewPager {
    private boolean mPagingEnabled = true;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches to the page's own views, which still get taps and
        // scrolls while the pager is locked.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
