/*
 * Swipe-to-refresh container that gives up a touch gesture once it drifts sideways past the system
 * touch slop, so horizontally scrolling children keep the drag. The x recorded on each down event
 * is the reference point for every later move in that gesture.
 */
package com.pelbetro.store.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    public final int touchSlop;
    public float downX;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Horizontal drags beyond the touch slop are left to the children.
            if (Math.abs(ev.getX() - downX) > touchSlop) {
                return false;
            }
        }

        // Down events and moves still within the slop reach the normal pull-to-refresh logic; with
        // a slop of 16, a move from x=100 to x=110 passes through here.
        return super.onInterceptTouchEvent(ev);
    }

}
