/*
 * ViewPager whose swiping can be switched off with setSwipeable. While swipeable is false it
 * neither intercepts nor handles touches, so child views still get their events and page changes
 * come only from code.
 */
package com.dorraro.downloader.video.image.saver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    public boolean swipeable = true;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Exceptions from the default interception are logged and treated as not intercepting.
        try {
            if (this.swipeable) {
                return super.onInterceptTouchEvent(event);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.swipeable && super.onTouchEvent(event);

    }

    public void setSwipeable(boolean enable) {
        this.swipeable = enable;
    }
}
