package com.sytavel.jandl.baixian.modules.Home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * GallerySwipeRefreshLayout (pull down to refresh) plus load-more: a pull up at the bottom of the
 * child ListView calls OnLoadListener.onLoad once, with a progress footer shown, until
 * setLoading(false).
 */
public class RefreshLayout extends GallerySwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener mOnLoadListener;
    private ListView mListView;
    private View mFooter;
    private boolean isLoading;
    private boolean mPulledUp;
    private float mDownY;
    private final int mTouchSlop;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ListView) {
                    mListView = (ListView) getChildAt(i);
                    mListView.setOnScrollListener(this);
                    break;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPulledUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mPulledUp = mDownY - event.getY() > mTouchSlop;
                break;
            case MotionEvent.ACTION_UP:
                loadIfAtBottom();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void loadIfAtBottom() {
        if (mPulledUp && !isLoading && mOnLoadListener != null && mListView != null
                && mListView.getAdapter() != null && mListView.getAdapter().getCount() > 0
                && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1) {
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        mPulledUp = false;
        if (mListView == null) {
            return;
        }
        if (loading && mFooter == null) {
            mFooter = new ProgressBar(getContext());
            mListView.addFooterView(mFooter, null, false);
        } else if (!loading && mFooter != null) {
            mListView.removeFooterView(mFooter);
            mFooter = null;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        loadIfAtBottom();
    }
}
