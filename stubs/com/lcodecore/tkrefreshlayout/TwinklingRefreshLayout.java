// Stand-in for the tkrefreshlayout library (not served by any registry): only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * Pull-to-refresh / load-more container around one content view.
 * <ul>
 * <li>{@link #startRefresh()} (posted to the main thread, so a listener set right after it still
 * gets the call) and a downward drag while the content is at its top call onRefresh.</li>
 * <li>When load-more is enabled, scrolling the content (a list or scroll view, or the first one
 * inside it) to its end calls onLoadMore, once per arrival at the end and not again until
 * {@link #finishLoadmore()}; so does an upward drag while the content is at its end (also when it
 * fits on the screen), released as far as a refresh is pulled.</li>
 * </ul>
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float density;

    private RefreshListenerAdapter listener;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private float maxHeadHeight;
    private float headHeight;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private View scrollable;
    private boolean wasAtEnd;
    private float downY;
    private boolean pulling;
    private boolean pullingUp;
    private float pulled;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
        headHeight = 60 * density;
        maxHeadHeight = 120 * density;
    }

    /** @param maxHeadHeightDp how far the header can be pulled, in dp */
    public void setMaxHeadHeight(float maxHeadHeightDp) {
        maxHeadHeight = maxHeadHeightDp * density;
        headHeight = Math.min(headHeight, maxHeadHeight);
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        if (header != null) {
            addView(header.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        }
    }

    public void setBottomView(IBottomView bottom) {
        if (bottomView != null) {
            removeView(bottomView.getView());
        }
        bottomView = bottom;
        if (bottom != null) {
            View v = bottom.getView();
            v.setVisibility(GONE);
            addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        if (!enable) {
            finishLoadmore();
        }
    }

    /** Shows the header and calls onRefresh (on the main thread, after pending work). */
    public void startRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                beginRefresh();
            }
        });
    }

    public void finishRefreshing() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                // The header drops to zero height at once and onFinish is called straight away;
                // the library instead animates the header back up before it resets.
                moveHeader(0);
                if (headerView != null) {
                    headerView.onFinish(new OnAnimEndListener() {
                        @Override
                        public void onAnimEnd() {
                            headerView.reset();
                        }
                    });
                }
            }
        });
    }

    public void finishLoadmore() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                loadingMore = false;
                if (bottomView != null) {
                    bottomView.onFinish();
                    bottomView.getView().setVisibility(GONE);
                    bottomView.reset();
                }
            }
        });
    }

    private void beginRefresh() {
        refreshing = true;
        moveHeader(headHeight);
        if (headerView != null) {
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void beginLoadMore() {
        if (loadingMore || !enableLoadmore || listener == null) {
            return;
        }
        loadingMore = true;
        if (bottomView != null) {
            bottomView.getView().setVisibility(VISIBLE);
            bottomView.startAnim(maxHeadHeight, headHeight);
        }
        listener.onLoadMore(this);
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    /** The content: the first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if ((headerView == null || c != headerView.getView()) && (bottomView == null || c != bottomView.getView())) {
                return c;
            }
        }
        return null;
    }

    private static View findScrollable(View v) {
        if (v instanceof AbsListView || v instanceof ScrollView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findScrollable(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean canScroll(View v, int direction) {
        if (v instanceof AbsListView) {
            return ((AbsListView) v).canScrollList(direction);
        }
        return v.canScrollVertically(direction);
    }

    /** Watches the content's scrolling (lists report each scroll through onScrollChanged). */
    private void watchContent() {
        View c = content();
        View s = c == null ? null : findScrollable(c);
        if (s == null || s == scrollable) {
            return;
        }
        scrollable = s;
        wasAtEnd = false;
        s.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                checkLoadMore();
            }
        });
    }

    private boolean atEnd(View v) {
        if (v instanceof AbsListView) {
            AbsListView list = (AbsListView) v;
            int count = list.getCount();
            return count > 0 && list.getLastVisiblePosition() >= count - 1 && !list.canScrollList(1)
                    && (list.getFirstVisiblePosition() > 0 || list.canScrollList(-1));
        }
        return !v.canScrollVertically(1) && v.canScrollVertically(-1);
    }

    private void checkLoadMore() {
        if (scrollable == null) {
            return;
        }
        boolean end = atEnd(scrollable);
        // Simply reaching the end while scrolling starts a load-more here, with no switch to turn
        // it on; the library loads more on scroll only when auto load-more is enabled, which it
        // leaves off by default.
        if (end && !wasAtEnd && enableLoadmore && !loadingMore && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    beginLoadMore();
                }
            });
        }
        wasAtEnd = end;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchContent();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        watchContent();
        super.onLayout(changed, left, top, right, bottom);
    }

    private void moveHeader(float height) {
        pulled = height;
        if (headerView != null) {
            View h = headerView.getView();
            ViewGroup.LayoutParams lp = h.getLayoutParams();
            if (lp != null && lp.height != (int) height) {
                lp.height = (int) height;
                h.setLayoutParams(lp);
            }
        }
        View c = content();
        if (c != null) {
            c.setTranslationY(height);
        }
    }

    private boolean contentAtTop() {
        View s = scrollable != null ? scrollable : content();
        return s == null || !canScroll(s, -1);
    }

    private boolean canPullUp(float dy) {
        View s = scrollable != null ? scrollable : content();
        return enableLoadmore && !loadingMore && listener != null && -dy > touchSlop && (s == null || !canScroll(s, 1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                pullingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && contentAtTop()) {
                    pulling = true;
                    return true;
                }
                if (canPullUp(ev.getY() - downY)) {
                    pullingUp = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * No overscroll bounce is drawn when a fling hits either end; the library bounces the content
     * by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulling && !refreshing && dy > touchSlop && contentAtTop()) {
                    pulling = true;
                }
                if (!pulling && !pullingUp && canPullUp(dy)) {
                    pullingUp = true;
                }
                if (pullingUp && content() != null) {
                    pulled = Math.max(0, Math.min(-dy / 2, maxHeadHeight));
                    content().setTranslationY(-pulled);
                }
                if (pulling) {
                    float h = Math.max(0, Math.min(dy / 2, maxHeadHeight));
                    moveHeader(h);
                    if (headerView != null) {
                        headerView.onPullingDown(h / headHeight, maxHeadHeight, headHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullingUp) {
                    pullingUp = false;
                    if (content() != null) {
                        content().setTranslationY(0);
                    }
                    if (pulled >= headHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        beginLoadMore();
                    }
                    pulled = 0;
                }
                if (pulling) {
                    pulling = false;
                    if (headerView != null) {
                        headerView.onPullReleasing(pulled / headHeight, maxHeadHeight, headHeight);
                    }
                    if (pulled >= headHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        beginRefresh();
                    } else {
                        moveHeader(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
