/*
 * ViewPager whose swiping is off by default and can be switched on with setPagingEnabled; its only
 * constructor is the XML-inflation one.
 */
package com.cydeno.zainhr.custome.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    // Boolean to toggle paging
    private boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {

        super(context, attrs);
        // Set pagingEnabled to false
        this.pagingEnabled=false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging off, the short-circuit skips super and reports the touch as unhandled and
        // not intercepted, so swipes never change pages.
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }
    // Set PagingEnabled
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
