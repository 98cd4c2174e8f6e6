/*
 * Turns off touch paging by refusing every touch. onInterceptTouchEvent returning false leaves the
 * events to the child views, and onTouchEvent returning false leaves them unhandled, so only code
 * can change the page.
 */
package com.sysalio.connected.analyser.android.mini.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that the user can't swipe: its pages change only through the tabs.
 */
public class NoSwipeViewPager extends ViewPager {

    public NoSwipeViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return false;
    }
}
