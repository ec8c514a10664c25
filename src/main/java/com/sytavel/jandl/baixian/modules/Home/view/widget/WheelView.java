package com.sytavel.jandl.baixian.modules.Home.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sytavel.jandl.baixian.modules.Home.view.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows visibleItems rows of the adapter around the current item, which sits
 * between two lines in the middle. Dragging moves the current item (one step per row height);
 * a tap selects the tapped row and reports it to the click listeners.
 */
public class WheelView extends View {

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private final int itemHeight;
    private final int touchSlop;
    private final Paint linePaint = new Paint();
    private View itemView;
    private float scrollOffset;
    private float downY, lastY;
    private boolean dragging;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.LTGRAY);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        itemView = null;
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index (kept inside the adapter's range); listeners hear of a change. */
    public void setCurrentItem(int index) {
        int count = viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        scrollOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerTop = (getHeight() - itemHeight) / 2;
        if (viewAdapter != null) {
            int half = visibleItems / 2 + 1;
            for (int i = currentItem - half; i <= currentItem + half; i++) {
                View v = viewAdapter.getItem(i, itemView, null);
                if (v == null) {
                    continue;
                }
                itemView = v;
                v.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                v.layout(0, 0, getWidth(), itemHeight);
                canvas.save();
                canvas.translate(0, centerTop + (i - currentItem) * itemHeight + scrollOffset);
                v.draw(canvas);
                canvas.restore();
            }
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return false;
        }
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                if (dragging) {
                    dragBy(y - lastY);
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    scrollOffset = 0;
                    invalidate();
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int index = currentItem + (int) Math.floor((y - (getHeight() - itemHeight) / 2f) / itemHeight);
                    if (index >= 0 && index < viewAdapter.getItemsCount()) {
                        setCurrentItem(index);
                        for (OnWheelClickedListener l : clickingListeners) {
                            l.onItemClicked(this, index);
                        }
                    }
                }
                break;
        }
        return true;
    }

    /** Drag by dy pixels: a downward drag brings earlier items to the middle. */
    private void dragBy(float dy) {
        scrollOffset += dy;
        int last = viewAdapter.getItemsCount() - 1;
        int target = currentItem;
        while (scrollOffset > itemHeight / 2f && target > 0) {
            target--;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2f && target < last) {
            target++;
            scrollOffset += itemHeight;
        }
        if ((target == 0 && scrollOffset > 0) || (target == last && scrollOffset < 0)) {
            scrollOffset = 0;
        }
        float offset = scrollOffset;
        setCurrentItem(target);
        scrollOffset = offset;
        invalidate();
    }
}
