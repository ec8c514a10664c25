package com.sytavel.jandl.baixian.modules.Home.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 生成自定义的下拉刷新控件
 */
public class GallerySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Pull-to-refresh that takes over only vertical drags and leaves horizontal swipes to its
     * child.
     */
    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;
    private boolean canScroll = true;

    public GallerySwipeRefreshLayout(Context context) {
        super(context, null);
        mGestureDetector = new GestureDetector(new YScrollDetector());
    }

    public GallerySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(new YScrollDetector());
    }



    // Return false if we're scrolling in the x direction
    // 是否获取手势的操作
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // ACTION_UP ends the gesture, so the direction lock is reset for the next one.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            canScroll = true;
        }

        // Intercepts only when SwipeRefreshLayout wants to and the drag counts as vertical.
        // Both are evaluated on every event, so the detector always sees the whole gesture.
        return super.onInterceptTouchEvent(event) & mGestureDetector.onTouchEvent(event);
    }

    //手势监听，判断滚动方向，是否刷新数据
    private final class YScrollDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Once a drag is judged horizontal, canScroll stays false until ACTION_UP. Equal
            // distances count as vertical.
            if (canScroll) {
                if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                    canScroll = true;
                } else {
                    canScroll = false;
                }
            }
            return canScroll;
        }
    }
}
