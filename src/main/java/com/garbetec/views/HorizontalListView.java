/*
 * Shows every adapter item as a child in one row. A data change sets dataChanged, and onMeasure,
 * or onLayout when no measure came first, rebuilds the children through fillChildren and records
 * contentWidth. onLayout then places the children left to right, and every scroll offset is
 * clamped between 0 and maxScroll. Touch handling is split between onInterceptTouchEvent and
 * onTouchEvent, which share the down and last positions and the dragging flag. A sideways move
 * past the touch slop starts a drag; lifting the finger then starts a fling that computeScroll
 * advances, or, without a drag, counts as a tap on the child under the finger.
 */
package com.garbetec.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter view that lays its items out in one row and scrolls sideways by drag and fling.
 * Every item of the adapter is a child (the lists shown here are short); views are reused by
 * position when the data changes. A tap on an item goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private boolean dataChanged;
    /**
     * These two lists hold the views and view types from the last fill, indexed by adapter
     * position, so each position can be offered its old view.
     */
    private final List<View> itemViews = new ArrayList<>();
    private final List<Integer> itemTypes = new ArrayList<>();
    /**
     * The sum of the children's measured widths, without padding; maxScroll and the scroll range
     * are built on it.
     */
    private int contentWidth;

    private final OverScroller scroller;
    private final int touchSlop;
    private final int maxFling;
    /**
     * This tracker is obtained on the first tracked event and recycled by endTouch.
     */
    private VelocityTracker velocityTracker;
    /**
     * The down position is where the gesture started and feeds the slop test. The last x is the
     * position the scroll last followed.
     */
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    /**
     * Any data change only marks the children stale and requests layout; the rebuild itself waits
     * for the next measure or layout.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        maxFling = config.getScaledMaximumFlingVelocity();
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // Unregistering keeps the old adapter's changes from rebuilding this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // The cached views came from the old adapter, so none of them may be offered to the new
        // one as a view to reuse.
        itemViews.clear();
        itemTypes.clear();
        // Any running fling is stopped and the scroll goes back to the start, so the new data is
        // shown from its first item.
        scroller.forceFinished(true);
        scrollTo(0, 0);
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls so that the item at position starts at the left edge (as far as possible). */
    @Override
    public void setSelection(int position) {
        // This works because the child index equals the adapter position. Out-of-range positions
        // are ignored. A child at left 300 with 10px left padding scrolls to clamp(290).
        if (position >= 0 && position < getChildCount()) {
            scrollTo(clamp(getChildAt(position).getLeft() - getPaddingLeft()), 0);
        }
    }

    /** Rebuilds the children from the adapter, handing each position its old view to reuse. */
    private void fillChildren() {
        // The InLayout variants add and remove children without requesting another layout, since
        // this runs during measure.
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        List<View> views = new ArrayList<>(count);
        List<Integer> types = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            // A position gets its old view only if it existed before and its view type is the
            // same. If a list grows from 3 to 5 items, positions 3 and 4 get null.
            View convert = i < itemViews.size() && itemTypes.get(i) == type ? itemViews.get(i) : null;
            View child = adapter.getView(i, convert, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
            }
            addViewInLayout(child, -1, params, true);
            views.add(child);
            types.add(type);
        }
        itemViews.clear();
        itemViews.addAll(views);
        itemTypes.clear();
        itemTypes.addAll(types);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children without their own params wrap their width and fill the height.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rebuild happens before measuring, so the loop below measures the current children.
        if (dataChanged) {
            dataChanged = false;
            fillChildren();
        }
        // The width is left unspecified, so each child takes its natural width however narrow this
        // view is. The height follows the parent's spec less the vertical padding.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int vertical = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            child.measure(getChildMeasureSpec(unspecified, 0, params.width),
                    getChildMeasureSpec(heightMeasureSpec, vertical, params.height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        contentWidth = width;
        // The width is the content plus padding, as far as the spec allows. With AT_MOST 720 and
        // content 1000 the view is 720 wide, and scrolling reaches the rest.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dataChanged) {
            // data changed without a new measure pass
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        }
        // Children are placed at fixed content positions. Scrolling moves the drawn content
        // through scrollX, not the children's bounds.
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // When the content shrinks, the current offset can pass the new end: with maxScroll now
        // 100 and scrollX 300, the view snaps back to 100.
        if (getScrollX() != clamp(getScrollX())) {
            scrollTo(clamp(getScrollX()), 0);
        }
    }

    private int maxScroll() {
        // Content 1000 with no padding in a 720-wide view gives 280. Content narrower than the
        // view gives 0, so it cannot scroll.
        return Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    private int clamp(int x) {
        return Math.max(0, Math.min(maxScroll(), x));
    }

    @Override
    protected int computeHorizontalScrollRange() {
        // The range, offset and extent below share maxScroll's pixel units.
        return contentWidth + getPaddingLeft() + getPaddingRight();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public void computeScroll() {
        // Each frame moves the view to the fling's clamped position and asks for another frame
        // until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // a touch during a fling stops it and takes the gesture as a drag
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                startDragIfSideways(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
            default:
                break;
        }
        // Once dragging is true, this view takes the gesture from the child under the finger, and
        // the rest of it arrives in onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event, including the down, feeds the tracker, so the fling velocity covers the
        // whole gesture.
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                // Taking the down here makes the rest of the gesture come to this view even when
                // no child handled it.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(ev);
                if (dragging) {
                    // Moving the finger left raises scrollX by the same amount: lastX 200 to an x
                    // of 180 scrolls 20px further right.
                    scrollTo(clamp(getScrollX() + (int) (lastX - ev.getX())), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The velocity is in pixels per second, capped at maxFling. It is negated
                    // because a leftward swipe, which has a negative velocity, must move scrollX
                    // upwards. The fling is bounded to 0..maxScroll.
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = (int) velocityTracker.getXVelocity();
                    scroller.fling(getScrollX(), 0, -velocity, 0, 0, maxScroll(), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    // A gesture that never became a drag is taken as a tap.
                    clickAt(ev.getX(), ev.getY());
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void startDragIfSideways(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // A drag starts only when the sideways distance passes the slop and beats the vertical
        // distance. With a slop of 16, dx 20 and dy 10 starts a drag; dx 20 and dy 30 does not.
        if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // Resetting lastX here keeps the first drag step from jumping by the distance already
            // covered within the slop.
            lastX = ev.getX();
            if (getParent() != null) {
                // This stops ancestors, such as an enclosing scroll view, from intercepting the
                // rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void clickAt(float x, float y) {
        // Touch coordinates are shifted by the scroll offset into the children's layout space: a
        // tap at x 50 with scrollX 300 tests x 350.
        int cx = (int) x + getScrollX();
        int cy = (int) y + getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()) {
                // The child index doubles as the adapter position. The position itself serves as
                // the id when there is no adapter.
                long id = adapter != null ? adapter.getItemId(i) : i;
                performItemClick(child, i, id);
                return;
            }
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            // The tracker goes back to its pool after each gesture, and the null makes the next
            // gesture obtain a fresh one.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
